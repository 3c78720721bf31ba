/*
 * Integer ids for the data-binding variables, one per name; _all, which is 0, is the id data
 * binding uses to mean every property changed. Each number must stay distinct, or two names could
 * not be told apart.
 */
package uk.fenrator.saver;

/** The data-binding variable ids (normally generated). */
public class BR {
  public static final int _all = 0;

  public static final int text = 1;

  public static final int state = 2;

  public static final int mainViewModel = 3;

  public static final int media = 4;

  public static final int menuItem = 5;

  public static final int profile = 6;

  public static final int position = 7;

  public static final int postDetails = 8;

  public static final int user = 9;

  public static final int checked = 10;

  public static final int item = 11;

  public static final int storyDetails = 12;

  public static final int title = 13;

  public static final int viewModel = 14;

  public static final int launchMode = 15;
}
