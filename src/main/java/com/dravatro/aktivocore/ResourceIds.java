/*
 * Holds integer resource ids grouped by kind in nested classes: string, xml, style, layout,
 * drawable, mipmap, color, dimen and view ids. Each nested class has a private constructor, so it
 * is never instantiated. Some fields are written as literals. Others are blank finals assigned in
 * static blocks or copied from R, so they get R's values when their nested class initializes.
 * DataBinderMapperImpl reads layout.activity_health_connect_privacy_policy as the key of both its
 * lookup tables.
 */
package com.dravatro.aktivocore;

public final class ResourceIds {

  private ResourceIds() {
    // Suppresses default constructor to ensure non-instantiability
  }

  public static final class string {
    /**
     * Because it is set to a literal at declaration, this is a compile-time constant that javac
     * inlines into the classes that use it, so changing it means recompiling those classes.
     */
    public static final int back_to_glucolife_mind = 2132017320;

    /**
     * These are blank finals set in the static block, so they are not constant expressions: they
     * can't be switch case labels or annotation values, and their values exist only once string
     * has initialized.
     */
    public static final int aktivo_score;
    public static final int aktivo_score_1_59;
    public static final int aktivo_score_1_59_html;
    public static final int aktivo_score_1_59_today;
    public static final int aktivo_score_1_59_today_html;
    public static final int aktivo_score_60_69;
    public static final int aktivo_score_60_69_html;
    public static final int aktivo_score_60_69_today;
    public static final int aktivo_score_60_69_today_html;
    public static final int aktivo_score_70_79;
    public static final int aktivo_score_70_79_html;
    public static final int aktivo_score_70_79_today;
    public static final int aktivo_score_70_79_today_html;
    public static final int aktivo_score_80_above;
    public static final int aktivo_score_80_above_html;
    public static final int aktivo_score_80_above_today;
    public static final int aktivo_score_80_above_today_html;
    public static final int app_name;

    static {
      // Each value is its own literal, so adding or removing a field does not renumber the others.
      aktivo_score = 2132017261;
      aktivo_score_1_59 = 2132017262;
      aktivo_score_1_59_html = 2132017263;
      aktivo_score_1_59_today = 2132017264;
      aktivo_score_1_59_today_html = 2132017265;
      aktivo_score_60_69 = 2132017266;
      aktivo_score_60_69_html = 2132017267;
      aktivo_score_60_69_today = 2132017268;
      aktivo_score_60_69_today_html = 2132017269;
      aktivo_score_70_79 = 2132017270;
      aktivo_score_70_79_html = 2132017271;
      aktivo_score_70_79_today = 2132017272;
      aktivo_score_70_79_today_html = 2132017273;
      aktivo_score_80_above = 2132017274;
      aktivo_score_80_above_html = 2132017275;
      aktivo_score_80_above_today = 2132017276;
      aktivo_score_80_above_today_html = 2132017277;
      app_name = 2132017281;
    }

    private string() {
    }
  }

  public static final class xml {
    /**
     * This is a literal constant and is not read from R.
     */
    public static final int file_paths = 0x7f170006;

    private xml() {
    }
  }

  public static final class style {
    /**
     * PwaScreenTheme is a literal, while PwaScreenTheme_TransparentStatusBar is copied from R in
     * the static block, so only the second follows any change in R.
     */
    public static final int PwaScreenTheme = 0x7f150200;
    public static final int PwaScreenTheme_TransparentStatusBar;

    static {
      PwaScreenTheme_TransparentStatusBar = R.style.PwaScreenTheme_TransparentStatusBar;
    }

    private style() {
    }
  }

  public static final class layout {
    /**
     * All five ids are copied from R at class initialization. Reading
     * activity_health_connect_privacy_policy from DataBinderMapperImpl's static blocks makes this
     * class initialize first.
     */
    public static final int activity_aktivo_lite_web;
    public static final int activity_health_connect_privacy_policy;
    public static final int activity_permission;
    public static final int fragment_aktivo_lite;
    public static final int toolbar_aktivo_lite;

    static {
      activity_aktivo_lite_web = R.layout.activity_aktivo_lite_web;
      activity_health_connect_privacy_policy = R.layout.activity_health_connect_privacy_policy;
      activity_permission = R.layout.activity_permission;
      fragment_aktivo_lite = R.layout.fragment_aktivo_lite;
      toolbar_aktivo_lite = R.layout.toolbar_aktivo_lite;
    }

    private layout() {
    }
  }

  public static final class drawable {
    /**
     * Like layout, these ids are copied from R, not written as literals.
     */
    public static final int ic_back_white;
    public static final int ic_launcher_foreground;
    public static final int ic_white_cross;

    static {
      ic_back_white = R.drawable.ic_back_white;
      ic_launcher_foreground = R.drawable.ic_launcher_foreground;
      ic_white_cross = R.drawable.ic_white_cross;
    }

    private drawable() {
    }
  }

  public static final class mipmap {
    /**
     * These three ids are literal constants, inlined into the classes that use them.
     */
    public static final int app_logo = 0x7f100000;
    public static final int app_logo_circle = 0x7f100001;
    public static final int app_logo_white = 0x7f100002;

    private mipmap() {
    }
  }

  public static final class color {
    /**
     * These are fixed literals, so they do not follow any change in R.
     */
    public static final int black = 0x7f060026;
    public static final int black_242424 = 0x7f060027;
    public static final int transparent = 0x7f060553;

    public static final int colorAccent = 0x7f06006f;
    public static final int colorPrimary = 0x7f06007a;
    public static final int colorPrimaryDark = 0x7f060081;

    private color() {
    }
  }

  public static final class dimen {
    /**
     * These are literal constants, like those in color and mipmap.
     */
    public static final int dp_16 = 0x7f0700ca;
    public static final int dp_4 = 0x7f0700cb;
    public static final int fab_margin = 0x7f0700d5;

    private dimen() {
    }
  }

  /**
   * Ten ids are assigned in the static block and two at declaration; all twelve take their values
   * from R.id.
   */
  public static final class ViewIds {
    public static final int aktivoLiteWV;
    public static final int closeIV;
    public static final int dlvnWV;
    public static final int moreOptionsIV;
    public static final int sepratorToolbarView;
    public static final int tbSecondBackIV;
    public static final int tbSecondTitleIV;
    public static final int toolbar;
    public static final int webView;
    public static final int webViewPB;

    public static final int rootLayoutCL = R.id.rootLayoutCL;
    public static final int tbSecondaryRootCL = R.id.tbSecondaryRootCL;

    static {
      aktivoLiteWV = R.id.aktivoLiteWV;
      closeIV = R.id.closeIV;
      dlvnWV = R.id.dlvnWV;
      moreOptionsIV = R.id.moreOptionsIV;
      sepratorToolbarView = R.id.sepratorToolbarView;
      tbSecondBackIV = R.id.tbSecondBackIV;
      tbSecondTitleIV = R.id.tbSecondTitleIV;
      toolbar = R.id.toolbar;
      webView = R.id.webView;
      webViewPB = R.id.webViewPB;
    }
    private ViewIds() {
    }
  }
}
