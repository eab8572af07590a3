package com.valsavex.mediaplayer;

public final class R {
    public static final class drawable {
        public static final int bigbtn_active=0x7f020002;
        public static final int bigbtn_hover=0x7f020003;
        public static final int bigbtn_normal=0x7f020004;
        public static final int bigbtn_onpress=0x7f020005;
        public static final int bigbutton_background=0x7f020006;
        public static final int box=0x7f020007;
        public static final int btn_active=0x7f020008;
        public static final int btn_hover=0x7f020009;
        public static final int btn_normal=0x7f02000a;
        public static final int btn_onpress=0x7f02000b;
        public static final int button_background=0x7f02000c;
        public static final int ic_brightness=0x7f020017;
        public static final int ic_mute=0x7f020019;
        public static final int ic_next=0x7f02001a;
        public static final int ic_pause=0x7f02001b;
        public static final int ic_play=0x7f02001c;
        public static final int ic_previous=0x7f02001d;
        public static final int icon=0x7f02001e;
        public static final int my_seek_thumb=0x7f020032;
        public static final int progress_horizontal=0x7f02003d;
        public static final int progress_indeterminate_horizontal=0x7f02003e;
        public static final int progressbar_indeterminate1=0x7f02003f;
        public static final int progressbar_indeterminate2=0x7f020040;
        public static final int progressbar_indeterminate3=0x7f020041;
        public static final int seekbar_buffer=0x7f020042;
        public static final int seekbar_played=0x7f020043;
        public static final int seekbar_total=0x7f020044;
        public static final int seekthumb_active=0x7f020045;
        public static final int seekthumb_hover=0x7f020046;
        public static final int seekthumb_normal=0x7f020047;
        public static final int seekthumb_onpress=0x7f020048;
        public static final int thumb_background=0x7f020049;
        public static final int vertbar=0x7f02004a;
        public static final int volthumb_active=0x7f02004b;
        public static final int volthumb_hover=0x7f02004c;
        public static final int volthumb_normal=0x7f02004d;
        public static final int volthumb_onpress=0x7f02004e;
    }
    public static final class id {
        public static final int buttonset=0x7f090022;
        public static final int elapsed_time=0x7f090027;
        public static final int mediacontroller_progress=0x7f090026;
        public static final int next=0x7f090025;
        public static final int pause=0x7f090023;
        public static final int previous=0x7f090024;
        public static final int relativeLayout=0x7f090021;
        public static final int remaining_time=0x7f090028;
        public static final int videoContainer=0x7f090020;
    }
    public static final class layout {
        public static final int fullscreen=0x7f03000a;
        public static final int media_controller=0x7f03000b;
    }
    public static final class string {
        public static final int VideoView_error_button=0x7f050004;
        public static final int VideoView_error_text_invalid_progressive_playback=0x7f050002;
        public static final int VideoView_error_text_unknown=0x7f050003;
        public static final int VideoView_error_title=0x7f050001;
        public static final int app_name=0x7f050000;
    }
    public static final class style {
        public static final int BigMediaButton=0x7f060000;
        public static final int BigMediaButton_Play=0x7f060001;
        public static final int MediaButton=0x7f060002;
        public static final int MediaButton_Brightness=0x7f060003;
        public static final int MediaButton_Mute=0x7f060004;
        public static final int ThumbButton=0x7f060005;
        public static final int SeekBarHorizontal=0x7f060006;
        public static final int SeekBarVertical=0x7f060007;
    }
}
