package uk.fenrator.saver.utils.ads.nativeTemplate

/**
 * Styles for a native-ad TemplateView. TemplateView.setStyles only re-lays the view out, so a
 * style holds no values.
 */
class TemplateStyles
