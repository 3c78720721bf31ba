package androidx.databinding;

/** Generated into every app by the data-binding compiler (no AAR ships it); empty: the app has no instance binding adapters. */
public interface DataBindingComponent {
}
