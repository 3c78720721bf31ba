/*
 * Abstract data-binding base for a help layout made of two sets of numbered step texts and image
 * rows. HelpMethodsBinding extends it and passes in the views it resolves from its mapped array.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HelpMethodsBaseBinding extends ViewDataBinding {
/**
 * Subclasses must pass the views in exactly this order. The parameters are positional and many
 * share a type, so a swapped index still compiles.
 */
public HelpMethodsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.imageview.ShapeableImageView ivMethod1Image1, com.google.android.material.imageview.ShapeableImageView ivMethod1Image2, com.google.android.material.imageview.ShapeableImageView ivMethod2Image1, com.google.android.material.imageview.ShapeableImageView ivMethod2Image2, android.widget.LinearLayout lytMethod1Images, android.widget.LinearLayout lytMethod2Images, androidx.constraintlayout.widget.ConstraintLayout lytParent, android.widget.TextView tvMethod1, android.widget.TextView tvMethod1Step1, android.widget.TextView tvMethod1Step2, android.widget.TextView tvMethod1Step3, android.widget.TextView tvMethod1Step4, android.widget.TextView tvMethod2, android.widget.TextView tvMethod2Step1, android.widget.TextView tvMethod2Step2, android.widget.TextView tvMethod2Step3, android.widget.TextView tvMethod2Step4, android.widget.TextView tvMethod2Step5) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
