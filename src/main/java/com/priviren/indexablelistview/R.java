package com.priviren.indexablelistview;

public final class R {
    public static final class attr {
        public static final int indexBar_selected_textColor = 2130772140;
        public static final int indexBar_textColor = 2130772141;
        public static final int indexBar_textSize = 2130772142;
        public static final int indexListView_rightOverlayColor = 2130772144;
        public static final int indexListView_type_overlay = 2130772143;
    }

    public static final class color {
        public static final int dafault_indexBar_selected_textColor = 2131558432;
        public static final int default_indexBar_textcolor = 2131558433;
        public static final int default_indexListView_rightOverlayColor = 2131558434;
    }

    public static final class dimen {
        public static final int default_indexBar_textSize = 2131296323;
    }

    public static final class drawable {
        public static final int bg_right_overlay = 2130837585;
        public static final int bg_translucent_4dp = 2130837586;
    }

    public static final class id {
        public static final int center = 2131623975;
        public static final int right = 2131623976;
    }

    public static final class string {
        public static final int app_name = 2131165212;
        public static final int no_results = 2131165204;
    }

    public static final class styleable {
        public static final int[] IndexableStickyListView = new int[]{R.attr.indexBar_selected_textColor, R.attr.indexBar_textColor, R.attr.indexBar_textSize, R.attr.indexListView_type_overlay, R.attr.indexListView_rightOverlayColor};
        public static final int IndexableStickyListView_indexBar_selected_textColor = 0;
        public static final int IndexableStickyListView_indexBar_textColor = 1;
        public static final int IndexableStickyListView_indexBar_textSize = 2;
        public static final int IndexableStickyListView_indexListView_rightOverlayColor = 4;
        public static final int IndexableStickyListView_indexListView_type_overlay = 3;
    }
}
