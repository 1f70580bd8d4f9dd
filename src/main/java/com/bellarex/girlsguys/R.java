package com.bellarex.girlsguys;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int buttonsbg=0x7f020000;
        public static final int ic_launcher=0x7f020001;
        public static final int mainbuttonsbg=0x7f020002;
        public static final int mainimage=0x7f020003;
        public static final int p1=0x7f020004;
        public static final int p10=0x7f020005;
        public static final int p10o=0x7f020006;
        public static final int p11=0x7f020007;
        public static final int p11o=0x7f020008;
        public static final int p12=0x7f020009;
        public static final int p12o=0x7f02000a;
        public static final int p13=0x7f02000b;
        public static final int p13o=0x7f02000c;
        public static final int p14=0x7f02000d;
        public static final int p14o=0x7f02000e;
        public static final int p15=0x7f02000f;
        public static final int p15o=0x7f020010;
        public static final int p1o=0x7f020011;
        public static final int p2=0x7f020012;
        public static final int p2o=0x7f020013;
        public static final int p3=0x7f020014;
        public static final int p3o=0x7f020015;
        public static final int p4=0x7f020016;
        public static final int p4o=0x7f020017;
        public static final int p5=0x7f020018;
        public static final int p5o=0x7f020019;
        public static final int p6=0x7f02001a;
        public static final int p6o=0x7f02001b;
        public static final int p7=0x7f02001c;
        public static final int p7o=0x7f02001d;
        public static final int p8=0x7f02001e;
        public static final int p8o=0x7f02001f;
        public static final int p9=0x7f020020;
        public static final int p9o=0x7f020021;
    }
    public static final class id {
        public static final int bottombar=0x7f06000d;
        public static final int bottombarg=0x7f060002;
        public static final int btboob=0x7f06000f;
        public static final int btbutt=0x7f06000e;
        public static final int btrate=0x7f060008;
        public static final int btshare=0x7f060007;
        public static final int buttonContainer=0x7f060006;
        public static final int imga=0x7f060012;
        public static final int imgq=0x7f060011;
        public static final int mainhighscore=0x7f060005;
        public static final int mainimage=0x7f060004;
        public static final int topbar=0x7f060009;
        public static final int topbarg=0x7f060000;
        public static final int txtcontinue=0x7f060003;
        public static final int txthowtoplay=0x7f060001;
        public static final int txtlifes=0x7f06000a;
        public static final int txtscore=0x7f06000c;
        public static final int txtstatus=0x7f060010;
        public static final int txttime=0x7f06000b;
    }
    public static final class layout {
        public static final int guide=0x7f030000;
        public static final int main=0x7f030001;
        public static final int puzzle=0x7f030002;
    }
    public static final class raw {
        public static final int music=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
