package com.example.hello3;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
    }
    public static final class id {
        public static final int button1=0x7f08000e;
        public static final int button2=0x7f080017;
        public static final int button_savesettings=0x7f08001f;
        public static final int checkBox1=0x7f080019;
        public static final int editText1=0x7f080003;
        public static final int editText2=0x7f080009;
        public static final int editText3=0x7f08000c;
        public static final int editText_popnum=0x7f08001c;
        public static final int examples_settings=0x7f080024;
        public static final int gotogeneration_settings=0x7f080023;
        public static final int graph_settings=0x7f080025;
        public static final int menu_loadElement=0x7f080026;
        public static final int menu_settings=0x7f080020;
        public static final int new_settings=0x7f080022;
        public static final int objects_settings=0x7f080021;
        public static final int radioButton1=0x7f08001e;
        public static final int scrollView1=0x7f08000f;
        public static final int spinner1=0x7f08001b;
        public static final int spinner2=0x7f08001d;
        public static final int tableLayoutElements=0x7f080018;
        public static final int tableLayoutSettings=0x7f08001a;
        public static final int tableRow1=0x7f080001;
        public static final int tableRow10=0x7f080016;
        public static final int tableRow2=0x7f080004;
        public static final int tableRow3=0x7f080005;
        public static final int tableRow4=0x7f080007;
        public static final int tableRow5=0x7f08000a;
        public static final int tableRow6=0x7f08000d;
        public static final int tableRow7=0x7f080010;
        public static final int tableRow8=0x7f080014;
        public static final int tableRow9=0x7f080015;
        public static final int textView1=0x7f080002;
        public static final int textView2=0x7f080006;
        public static final int textView3=0x7f080008;
        public static final int textView4=0x7f08000b;
        public static final int textView5=0x7f080011;
        public static final int textView6=0x7f080012;
        public static final int textView7=0x7f080013;
        public static final int view1=0x7f080000;
    }
    public static final class layout {
        public static final int activity_graph=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int activity_newknapsack=0x7f030002;
        public static final int activity_newknapstack=0x7f030003;
        public static final int activity_settings=0x7f030004;
    }
    public static final class menu {
        public static final int activity_graph=0x7f070000;
        public static final int activity_main=0x7f070001;
        public static final int activity_newknapstack=0x7f070002;
        public static final int activity_settings=0x7f070003;
        public static final int main_menu=0x7f070004;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int hello_world=0x7f040001;
        public static final int menu_loadElements=0x7f040003;
        public static final int menu_settings=0x7f040002;
        public static final int spinner_prompt=0x7f040006;
        public static final int spinner_prompt2=0x7f040007;
        public static final int title_activity_graph=0x7f040008;
        public static final int title_activity_newknapsack=0x7f040004;
        public static final int title_activity_settings=0x7f040005;
    }
    public static final class array {
        public static final int spinner_options=0x7f050000;
        public static final int spinner_options2=0x7f050001;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
