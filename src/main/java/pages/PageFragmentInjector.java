package pages;

public interface PageFragmentInjector {
    void injectPageFragment(PageFragment fragment);
}
