package com.solnonia.shivajimaharajphoto;

public final class R {

    public static final class array {
        public static final int ChooseImage = 0x7f010000;
        public static final int choice_array = 0x7f010001;
        public static final int fontSize = 0x7f010002;
        public static final int font_names = 0x7f010003;
        public static final int font_path = 0x7f010004;
    }

    public static final class attr {
        public static final int adSize = 0x7f020000;
        public static final int adSizes = 0x7f020001;
        public static final int adUnitId = 0x7f020002;
        public static final int buttonSize = 0x7f020003;
        public static final int circleCrop = 0x7f020004;
        public static final int colorScheme = 0x7f020005;
        public static final int imageAspectRatio = 0x7f020006;
        public static final int imageAspectRatioAdjust = 0x7f020007;
        public static final int scopeUris = 0x7f020008;
    }

    public static final class color {
        public static final int apptheme_color = 0x7f030000;
        public static final int black = 0x7f030001;
        public static final int colorAccent = 0x7f030002;
        public static final int colorPrimary = 0x7f030003;
        public static final int colorPrimaryDark = 0x7f030004;
        public static final int common_google_signin_btn_text_dark = 0x7f030005;
        public static final int common_google_signin_btn_text_dark_default = 0x7f030006;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f030007;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f030008;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f030009;
        public static final int common_google_signin_btn_text_light = 0x7f03000a;
        public static final int common_google_signin_btn_text_light_default = 0x7f03000b;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f03000c;
        public static final int common_google_signin_btn_text_light_focused = 0x7f03000d;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f03000e;
        public static final int common_google_signin_btn_tint = 0x7f03000f;
        public static final int holo_black = 0x7f030010;
        public static final int holo_white = 0x7f030011;
        public static final int transparent = 0x7f030012;
        public static final int white = 0x7f030013;
        public static final int yellow = 0x7f030014;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f040000;
        public static final int activity_vertical_margin = 0x7f040001;
        public static final int ambilwarna_hsvHeight = 0x7f040002;
        public static final int ambilwarna_hsvWidth = 0x7f040003;
        public static final int ambilwarna_hueWidth = 0x7f040004;
        public static final int ambilwarna_spacer = 0x7f040005;
        public static final int button_textSize = 0x7f040006;
        public static final int fab_margin = 0x7f040007;
        public static final int title_text_size = 0x7f040008;
    }

    public static final class drawable {
        public static final int ambilwarna_alphacheckered_tiled = 0x7f050000;
        public static final int apptheme_scrubber_control_selector_holo_light = 0x7f050001;
        public static final int apptheme_scrubber_primary_holo = 0x7f050002;
        public static final int apptheme_scrubber_progress_horizontal_holo_light = 0x7f050003;
        public static final int apptheme_scrubber_secondary_holo = 0x7f050004;
        public static final int apptheme_scrubber_track_holo_light = 0x7f050005;
        public static final int bg_wallpaper = 0x7f050006;
        public static final int common_full_open_on_phone = 0x7f050007;
        public static final int common_google_signin_btn_icon_dark = 0x7f050008;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f050009;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f05000a;
        public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f05000b;
        public static final int common_google_signin_btn_icon_disabled = 0x7f05000c;
        public static final int common_google_signin_btn_icon_light = 0x7f05000d;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f05000e;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f05000f;
        public static final int common_google_signin_btn_icon_light_normal_background = 0x7f050010;
        public static final int common_google_signin_btn_text_dark = 0x7f050011;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f050012;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f050013;
        public static final int common_google_signin_btn_text_dark_normal_background = 0x7f050014;
        public static final int common_google_signin_btn_text_disabled = 0x7f050015;
        public static final int common_google_signin_btn_text_light = 0x7f050016;
        public static final int common_google_signin_btn_text_light_focused = 0x7f050017;
        public static final int common_google_signin_btn_text_light_normal = 0x7f050018;
        public static final int common_google_signin_btn_text_light_normal_background = 0x7f050019;
        public static final int frame_1 = 0x7f05001a;
        public static final int frame_10 = 0x7f05001b;
        public static final int frame_2 = 0x7f05001c;
        public static final int frame_3 = 0x7f05001d;
        public static final int frame_4 = 0x7f05001e;
        public static final int frame_5 = 0x7f05001f;
        public static final int frame_6 = 0x7f050020;
        public static final int frame_7 = 0x7f050021;
        public static final int frame_8 = 0x7f050022;
        public static final int frame_9 = 0x7f050023;
        public static final int googleg_disabled_color_18 = 0x7f050024;
        public static final int googleg_standard_color_18 = 0x7f050025;
        public static final int selector_appshare = 0x7f050026;
        public static final int selector_button_addtext = 0x7f050027;
        public static final int selector_button_back = 0x7f050028;
        public static final int selector_button_color = 0x7f050029;
        public static final int selector_button_done = 0x7f05002a;
        public static final int selector_button_font = 0x7f05002b;
        public static final int selector_create = 0x7f05002c;
        public static final int selector_done = 0x7f05002d;
        public static final int selector_dp = 0x7f05002e;
        public static final int selector_frameshare = 0x7f05002f;
        public static final int selector_icnnext = 0x7f050030;
        public static final int selector_icnprevious = 0x7f050031;
        public static final int selector_keyboard = 0x7f050032;
        public static final int selector_next = 0x7f050033;
        public static final int selector_rate = 0x7f050034;
        public static final int selector_setwallpaper = 0x7f050035;
    }

    public static final class id {
        public static final int adViewStickerView = 0x7f060000;
        public static final int adjust_height = 0x7f060001;
        public static final int adjust_width = 0x7f060002;
        public static final int ambilwarna_alphaCheckered = 0x7f060003;
        public static final int ambilwarna_alphaCursor = 0x7f060004;
        public static final int ambilwarna_cursor = 0x7f060005;
        public static final int ambilwarna_dialogView = 0x7f060006;
        public static final int ambilwarna_newColor = 0x7f060007;
        public static final int ambilwarna_oldColor = 0x7f060008;
        public static final int ambilwarna_overlay = 0x7f060009;
        public static final int ambilwarna_state = 0x7f06000a;
        public static final int ambilwarna_target = 0x7f06000b;
        public static final int ambilwarna_viewContainer = 0x7f06000c;
        public static final int ambilwarna_viewHue = 0x7f06000d;
        public static final int ambilwarna_viewSatBri = 0x7f06000e;
        public static final int auto = 0x7f06000f;
        public static final int bottombar = 0x7f060010;
        public static final int buttonAddText = 0x7f060011;
        public static final int buttonBackgroundDone = 0x7f060012;
        public static final int buttonRate = 0x7f060013;
        public static final int buttonSave = 0x7f060014;
        public static final int buttonSetProfilePic = 0x7f060015;
        public static final int buttonSetWallpaper = 0x7f060016;
        public static final int buttonShare = 0x7f060017;
        public static final int buttonShareWallpaper = 0x7f060018;
        public static final int containerCategory = 0x7f060019;
        public static final int dark = 0x7f06001a;
        public static final int discard = 0x7f06001b;
        public static final int editTextInput = 0x7f06001c;
        public static final int fl_adplaceholder = 0x7f06001d;
        public static final int fullwallpaperAdView = 0x7f06001e;
        public static final int grid_image = 0x7f06001f;
        public static final int horizontalScrollView1 = 0x7f060020;
        public static final int icon_only = 0x7f060021;
        public static final int image = 0x7f060022;
        public static final int imageButtonAddTextBack = 0x7f060023;
        public static final int imageButtonAddTextDone = 0x7f060024;
        public static final int imageButtonNext = 0x7f060025;
        public static final int imageButtonPrevious = 0x7f060026;
        public static final int imageButtonWallpaper1 = 0x7f060027;
        public static final int imageButtonWallpaper10 = 0x7f060028;
        public static final int imageButtonWallpaper2 = 0x7f060029;
        public static final int imageButtonWallpaper3 = 0x7f06002a;
        public static final int imageButtonWallpaper4 = 0x7f06002b;
        public static final int imageButtonWallpaper5 = 0x7f06002c;
        public static final int imageButtonWallpaper6 = 0x7f06002d;
        public static final int imageButtonWallpaper7 = 0x7f06002e;
        public static final int imageButtonWallpaper8 = 0x7f06002f;
        public static final int imageButtonWallpaper9 = 0x7f060030;
        public static final int imgviewDevider = 0x7f060031;
        public static final int imgviewWallpaper = 0x7f060032;
        public static final int includeaddtext = 0x7f060033;
        public static final int layoutAddText = 0x7f060034;
        public static final int layoutCategory = 0x7f060035;
        public static final int layoutKeyboard = 0x7f060036;
        public static final int layoutNext = 0x7f060037;
        public static final int layouteditTextBg = 0x7f060038;
        public static final int layouttextbuttonbar = 0x7f060039;
        public static final int layouttitlebuttonbar = 0x7f06003a;
        public static final int light = 0x7f06003b;
        public static final int linearLayoutBottom = 0x7f06003c;
        public static final int listFonts = 0x7f06003d;
        public static final int mainAdView = 0x7f06003e;
        public static final int none = 0x7f06003f;
        public static final int pager = 0x7f060040;
        public static final int progressBar = 0x7f060041;
        public static final int save = 0x7f060042;
        public static final int seekBar = 0x7f060043;
        public static final int standard = 0x7f060044;
        public static final int sticker = 0x7f060045;
        public static final int textView = 0x7f060046;
        public static final int textView5 = 0x7f060047;
        public static final int textViewAddTextTitle = 0x7f060048;
        public static final int textViewColor = 0x7f060049;
        public static final int textViewFont = 0x7f06004a;
        public static final int textViewGanesha = 0x7f06004b;
        public static final int textViewKeyboard = 0x7f06004c;
        public static final int textViewMahalaxmiPuja = 0x7f06004d;
        public static final int textViewShivaji = 0x7f06004e;
        public static final int textViewShivajiWallpaper = 0x7f06004f;
        public static final int wallpaperAdView = 0x7f060050;
        public static final int wide = 0x7f060051;
    }

    public static final class integer {
        public static final int google_play_services_version = 0x7f070000;
    }

    public static final class layout {
        public static final int activity_fullwallpaper = 0x7f080000;
        public static final int activity_main = 0x7f080001;
        public static final int activity_sticker = 0x7f080002;
        public static final int activity_wallpaper_gallery = 0x7f080003;
        public static final int cropimage = 0x7f080004;
        public static final int grid_item = 0x7f080005;
        public static final int layout_addtext = 0x7f080006;
        public static final int layout_bottombar = 0x7f080007;
        public static final int spinner_row = 0x7f080008;
    }

    public static final class mipmap {
        public static final int ambilwarna_alphacheckered = 0x7f090000;
        public static final int ambilwarna_arrow_down = 0x7f090001;
        public static final int ambilwarna_arrow_right = 0x7f090002;
        public static final int ambilwarna_cursor = 0x7f090003;
        public static final int ambilwarna_hue = 0x7f090004;
        public static final int ambilwarna_target = 0x7f090005;
        public static final int bg_for_wallpaper_icon = 0x7f090006;
        public static final int btn_add_photo_normal = 0x7f090007;
        public static final int btn_add_photo_selected = 0x7f090008;
        public static final int btn_add_text_normal = 0x7f090009;
        public static final int btn_add_text_selected = 0x7f09000a;
        public static final int btn_back_normal = 0x7f09000b;
        public static final int btn_back_selected = 0x7f09000c;
        public static final int btn_done_normal = 0x7f09000d;
        public static final int btn_done_selected = 0x7f09000e;
        public static final int btn_next_normal = 0x7f09000f;
        public static final int btn_next_selected = 0x7f090010;
        public static final int btn_rate_app_normal = 0x7f090011;
        public static final int btn_rate_app_selected = 0x7f090012;
        public static final int btn_set_wallpaper_normal = 0x7f090013;
        public static final int btn_set_wallpaper_selected = 0x7f090014;
        public static final int btn_set_whatsapp_normal = 0x7f090015;
        public static final int btn_set_whatsapp_selectedl = 0x7f090016;
        public static final int btn_share_app_normal = 0x7f090017;
        public static final int btn_share_app_selected = 0x7f090018;
        public static final int btn_share_frame_normal = 0x7f090019;
        public static final int btn_share_frame_selected = 0x7f09001a;
        public static final int btn_shivaji_photo_frames_normal = 0x7f09001b;
        public static final int btn_shivaji_photo_frames_selected = 0x7f09001c;
        public static final int camera_crop_height = 0x7f09001d;
        public static final int camera_crop_width = 0x7f09001e;
        public static final int devider = 0x7f09001f;
        public static final int ganeshawallpaper = 0x7f090020;
        public static final int ic_gallery = 0x7f090021;
        public static final int ic_launcher = 0x7f090022;
        public static final int icn_color_normal = 0x7f090023;
        public static final int icn_color_selected = 0x7f090024;
        public static final int icn_font_normal = 0x7f090025;
        public static final int icn_font_selected = 0x7f090026;
        public static final int icn_keyboard_normal = 0x7f090027;
        public static final int icn_keyboard_selected = 0x7f090028;
        public static final int icn_next_normal = 0x7f090029;
        public static final int icn_next_selected = 0x7f09002a;
        public static final int icn_prv_normal = 0x7f09002b;
        public static final int icn_prv_selected = 0x7f09002c;
        public static final int indicator_autocrop = 0x7f09002d;
        public static final int laxmipuja = 0x7f09002e;
        public static final int main_bg = 0x7f09002f;
        public static final int shivaji_photoframes = 0x7f090030;
        public static final int shivajimaharajwallpaper = 0x7f090031;
        public static final int slidder_dot_normal = 0x7f090032;
        public static final int slidder_dot_selected = 0x7f090033;
        public static final int slidder_line = 0x7f090034;
        public static final int text_p_1 = 0x7f090035;
        public static final int text_p_2 = 0x7f090036;
    }

    public static final class string {
        public static final int ad_unit_id_banner = 0x7f0a0000;
        public static final int ad_unit_id_interstial = 0x7f0a0001;
        public static final int add_text = 0x7f0a0002;
        public static final int appId = 0x7f0a0003;
        public static final int app_name = 0x7f0a0004;
        public static final int btn_text_addtext = 0x7f0a0005;
        public static final int btn_text_grid = 0x7f0a0006;
        public static final int btn_text_sticker = 0x7f0a0007;
        public static final int button_text_filter = 0x7f0a0008;
        public static final int button_text_next = 0x7f0a0009;
        public static final int button_text_save = 0x7f0a000a;
        public static final int button_text_share = 0x7f0a000b;
        public static final int common_google_play_services_enable_button = 0x7f0a000c;
        public static final int common_google_play_services_enable_text = 0x7f0a000d;
        public static final int common_google_play_services_enable_title = 0x7f0a000e;
        public static final int common_google_play_services_install_button = 0x7f0a000f;
        public static final int common_google_play_services_install_text = 0x7f0a0010;
        public static final int common_google_play_services_install_title = 0x7f0a0011;
        public static final int common_google_play_services_notification_ticker = 0x7f0a0012;
        public static final int common_google_play_services_unknown_issue = 0x7f0a0013;
        public static final int common_google_play_services_unsupported_text = 0x7f0a0014;
        public static final int common_google_play_services_update_button = 0x7f0a0015;
        public static final int common_google_play_services_update_text = 0x7f0a0016;
        public static final int common_google_play_services_update_title = 0x7f0a0017;
        public static final int common_google_play_services_updating_text = 0x7f0a0018;
        public static final int common_google_play_services_wear_update_text = 0x7f0a0019;
        public static final int common_open_on_phone = 0x7f0a001a;
        public static final int common_signin_button_text = 0x7f0a001b;
        public static final int common_signin_button_text_long = 0x7f0a001c;
        public static final int default_web_client_id = 0x7f0a001d;
        public static final int fcm_fallback_notification_channel_label = 0x7f0a001e;
        public static final int firebase_database_url = 0x7f0a001f;
        public static final int gcm_defaultSenderId = 0x7f0a0020;
        public static final int google_api_key = 0x7f0a0021;
        public static final int google_app_id = 0x7f0a0022;
        public static final int google_crash_reporting_api_key = 0x7f0a0023;
        public static final int google_storage_bucket = 0x7f0a0024;
        public static final int hint_enter_text = 0x7f0a0025;
        public static final int project_id = 0x7f0a0026;
        public static final int s1 = 0x7f0a0027;
        public static final int s2 = 0x7f0a0028;
        public static final int s3 = 0x7f0a0029;
        public static final int s4 = 0x7f0a002a;
        public static final int s5 = 0x7f0a002b;
        public static final int s6 = 0x7f0a002c;
        public static final int share_text = 0x7f0a002d;
        public static final int sharesub_text = 0x7f0a002e;
        public static final int text_color = 0x7f0a002f;
        public static final int text_dummy = 0x7f0a0030;
        public static final int text_fonts = 0x7f0a0031;
        public static final int text_keyboard = 0x7f0a0032;
        public static final int text_title_addtext = 0x7f0a0033;
        public static final int title_activity_frame = 0x7f0a0034;
        public static final int title_dialog = 0x7f0a0035;
    }

    public static final class style {
        public static final int AppBaseTheme = 0x7f0b0000;
        public static final int AppTheme = 0x7f0b0001;
        public static final int SeekBarAppTheme = 0x7f0b0002;
        public static final int Theme_IAPTheme = 0x7f0b0003;
        public static final int _AppTheme = 0x7f0b0004;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {com.solnonia.shivajimaharajphoto.R.attr.adSize, com.solnonia.shivajimaharajphoto.R.attr.adSizes, com.solnonia.shivajimaharajphoto.R.attr.adUnitId};
        public static final int AdsAttrs_adSize = 0x00000000;
        public static final int AdsAttrs_adSizes = 0x00000001;
        public static final int AdsAttrs_adUnitId = 0x00000002;
        public static final int[] LoadingImageView = {com.solnonia.shivajimaharajphoto.R.attr.circleCrop, com.solnonia.shivajimaharajphoto.R.attr.imageAspectRatio, com.solnonia.shivajimaharajphoto.R.attr.imageAspectRatioAdjust};
        public static final int LoadingImageView_circleCrop = 0x00000000;
        public static final int LoadingImageView_imageAspectRatio = 0x00000001;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0x00000002;
        public static final int[] SignInButton = {com.solnonia.shivajimaharajphoto.R.attr.buttonSize, com.solnonia.shivajimaharajphoto.R.attr.colorScheme, com.solnonia.shivajimaharajphoto.R.attr.scopeUris};
        public static final int SignInButton_buttonSize = 0x00000000;
        public static final int SignInButton_colorScheme = 0x00000001;
        public static final int SignInButton_scopeUris = 0x00000002;
    }

    public static final class xml {
        public static final int provider_paths = 0x7f0d0000;
    }
}
