package com.cylevel.sonlifetv;

public final class R {
    public static final class array {
        public static final int langs_Array=0x7f060000;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int text_size=0x7f040000;
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int aboutl=0x7f020001;
        public static final int aboutsel=0x7f020002;
        public static final int aboutsell=0x7f020003;
        public static final int audiobg=0x7f020004;
        public static final int audiobgl=0x7f020005;
        public static final int bg=0x7f020006;
        public static final int bgl=0x7f020007;
        public static final int bottom_bg=0x7f020008;
        public static final int centerplay=0x7f020009;
        public static final int centerplayl=0x7f02000a;
        public static final int centerrecord=0x7f02000b;
        public static final int centerrecordl=0x7f02000c;
        public static final int compose=0x7f02000d;
        public static final int donate=0x7f02000e;
        public static final int donatel=0x7f02000f;
        public static final int donebutton=0x7f020010;
        public static final int donebuttonl=0x7f020011;
        public static final int email=0x7f020012;
        public static final int emaill=0x7f020013;
        public static final int facebook=0x7f020014;
        public static final int facebookl=0x7f020015;
        public static final int footer=0x7f020016;
        public static final int footerbgl=0x7f020017;
        public static final int footerl=0x7f020018;
        public static final int fullscreenicon=0x7f020019;
        public static final int fullscreeniconl=0x7f02001a;
        public static final int gotosite=0x7f02001b;
        public static final int gotositel=0x7f02001c;
        public static final int ic_launcher=0x7f02001d;
        public static final int ic_media_fullscreen_shrink=0x7f02001e;
        public static final int ic_media_fullscreen_stretch=0x7f02001f;
        public static final int ic_media_pause=0x7f020020;
        public static final int ic_media_play=0x7f020021;
        public static final int leftclone=0x7f020022;
        public static final int leftclonel=0x7f020023;
        public static final int loadingicon=0x7f020024;
        public static final int loadingiconl=0x7f020025;
        public static final int loginbg=0x7f020026;
        public static final int logo=0x7f020027;
        public static final int logol=0x7f020028;
        public static final int orientation=0x7f020029;
        public static final int orientation_sel=0x7f02002a;
        public static final int orientation_selector=0x7f02002b;
        public static final int pause=0x7f02002c;
        public static final int pause1=0x7f02002d;
        public static final int pause_g=0x7f02002e;
        public static final int pauseaudio=0x7f02002f;
        public static final int play=0x7f020030;
        public static final int play1=0x7f020031;
        public static final int play_g=0x7f020032;
        public static final int playaudio=0x7f020033;
        public static final int playl=0x7f020034;
        public static final int playsel=0x7f020035;
        public static final int playsell=0x7f020036;
        public static final int record=0x7f020037;
        public static final int recordl=0x7f020038;
        public static final int recordsel=0x7f020039;
        public static final int recordsell=0x7f02003a;
        public static final int rightclone=0x7f02003b;
        public static final int rightclonel=0x7f02003c;
        public static final int sbnicon=0x7f02003d;
        public static final int shrink=0x7f02003e;
        public static final int strech=0x7f02003f;
        public static final int textbg=0x7f020040;
        public static final int textbgl=0x7f020041;
        public static final int topbar=0x7f020042;
        public static final int topbarl=0x7f020043;
        public static final int transparaent_bg=0x7f020044;
        public static final int twitter=0x7f020045;
        public static final int twitterl=0x7f020046;
        public static final int videobgl=0x7f020047;
    }
    public static final class id {
        public static final int VideoView=0x7f080027;
        public static final int banner=0x7f080017;
        public static final int btnOrientation=0x7f08000e;
        public static final int contact=0x7f080002;
        public static final int done=0x7f080015;
        public static final int ffwd=0x7f080022;
        public static final int footer=0x7f080003;
        public static final int fullscreen=0x7f080025;
        public static final int header=0x7f080000;
        public static final int imageView1=0x7f080013;
        public static final int imgBtnFullscreen=0x7f08001c;
        public static final int imgabout=0x7f080008;
        public static final int imgdonate=0x7f080005;
        public static final int imgemail=0x7f08001b;
        public static final int imgfb=0x7f080019;
        public static final int imggoto=0x7f080004;
        public static final int imgleftclone=0x7f080009;
        public static final int imglistenplay=0x7f080018;
        public static final int imglogo=0x7f080001;
        public static final int imgplay=0x7f080028;
        public static final int imgrecord=0x7f080007;
        public static final int imgrightclone=0x7f08000a;
        public static final int imgtwitter=0x7f08001a;
        public static final int imgwatch=0x7f080006;
        public static final int linearLayout1=0x7f080024;
        public static final int linearLayout2=0x7f080026;
        public static final int lnrRoot=0x7f080012;
        public static final int mediacontroller_progress=0x7f080020;
        public static final int next=0x7f080023;
        public static final int pause=0x7f080016;
        public static final int play=0x7f080014;
        public static final int prev=0x7f08001e;
        public static final int progressBar1=0x7f080010;
        public static final int progresslayout=0x7f08000f;
        public static final int rew=0x7f08001f;
        public static final int time=0x7f080021;
        public static final int time_current=0x7f08001d;
        public static final int txt=0x7f080011;
        public static final int videoSurface=0x7f08000d;
        public static final int videoSurfaceContainer=0x7f08000c;
        public static final int video_container=0x7f08000b;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int activity_video_player=0x7f030001;
        public static final int audioview_main=0x7f030002;
        public static final int listen=0x7f030003;
        public static final int media_controller=0x7f030004;
        public static final int progress_bar=0x7f030005;
        public static final int splash=0x7f030006;
        public static final int videoview_main=0x7f030007;
        public static final int watch=0x7f030008;
    }
    public static final class string {
        public static final int about=0x7f050005;
        public static final int aboutsbn=0x7f050007;
        public static final int action_settings=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int description=0x7f050008;
        public static final int goye=0x7f050006;
        public static final int hello_world=0x7f050002;
        public static final int listen=0x7f050004;
        public static final int watch=0x7f050003;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
