package com.alvelor.global;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int dialog_slide_down = 2130771996;
        public static final int dialog_slide_up = 2130771997;

        private anim() {
        }
    }

    public static final class attr {
        public static final int ab_backgroundColor = 2130968578;
        public static final int ab_cornersRadius = 2130968579;
        public static final int ab_strokeColor = 2130968580;
        public static final int ab_strokeWidth = 2130968581;
        public static final int atv_backgroundOpacity = 2130968650;
        public static final int atv_strikethrough = 2130968651;
        public static final int atv_underlined = 2130968652;
        public static final int backgroundColor = 2130968668;
        public static final int bv_backgroundColor = 2130968758;
        public static final int bv_count = 2130968759;
        public static final int bv_textColor = 2130968760;
        public static final int c_checkedColor = 2130968761;
        public static final int c_normalColor = 2130968762;
        public static final int cet_backgroundColor = 2130968806;
        public static final int cet_cornersRadius = 2130968807;
        public static final int cet_errorColor = 2130968808;
        public static final int cet_errorTextSize = 2130968809;
        public static final int cet_fontFamily = 2130968810;
        public static final int cet_gravity = 2130968811;
        public static final int cet_height = 2130968812;
        public static final int cet_hint = 2130968813;
        public static final int cet_hintColor = 2130968814;
        public static final int cet_inputType = 2130968815;
        public static final int cet_maxLength = 2130968816;
        public static final int cet_paddingBottom = 2130968817;
        public static final int cet_paddingEnd = 2130968818;
        public static final int cet_paddingStart = 2130968819;
        public static final int cet_paddingTop = 2130968820;
        public static final int cet_showPasswordToggle = 2130968821;
        public static final int cet_strokeColor = 2130968822;
        public static final int cet_strokeWidth = 2130968823;
        public static final int cet_text = 2130968824;
        public static final int cet_textColor = 2130968825;
        public static final int cet_textSize = 2130968826;
        public static final int checked = 2130968832;
        public static final int checkedDrawable = 2130968835;
        public static final int clickable = 2130968879;
        public static final int cornersRadius = 2130969015;
        public static final int etx_errorColor = 2130969132;
        public static final int etx_showError = 2130969133;
        public static final int etx_textColor = 2130969134;
        public static final int ll_buttonBackgroundColor = 2130969456;
        public static final int ll_buttonTitleColor = 2130969457;
        public static final int ll_indicatorColor = 2130969458;
        public static final int ll_messageColor = 2130969459;
        public static final int rl_backgroundColor = 2130969729;
        public static final int rl_bottomEndCornersRadius = 2130969730;
        public static final int rl_bottomStartCornersRadius = 2130969731;
        public static final int rl_cornersRadius = 2130969732;
        public static final int rl_strokeColor = 2130969733;
        public static final int rl_strokeWidth = 2130969734;
        public static final int rl_topEndCornersRadius = 2130969735;
        public static final int rl_topStartCornersRadius = 2130969736;
        public static final int sb_backgroundColor = 2130969745;
        public static final int sb_backgroundEndColor = 2130969746;
        public static final int sb_backgroundStartColor = 2130969747;
        public static final int sb_cornersRadius = 2130969748;
        public static final int sb_disabledColor = 2130969749;
        public static final int sb_disabledStrokeColor = 2130969750;
        public static final int sb_disabledTextColor = 2130969751;
        public static final int sb_enabled = 2130969752;
        public static final int sb_fontFamily = 2130969753;
        public static final int sb_gradient = 2130969754;
        public static final int sb_height = 2130969755;
        public static final int sb_paddingBottom = 2130969756;
        public static final int sb_paddingEnd = 2130969757;
        public static final int sb_paddingStart = 2130969758;
        public static final int sb_paddingTop = 2130969759;
        public static final int sb_strokeColor = 2130969760;
        public static final int sb_strokeWidth = 2130969761;
        public static final int sb_text = 2130969762;
        public static final int sb_textAllCaps = 2130969763;
        public static final int sb_textColor = 2130969764;
        public static final int sb_textSize = 2130969765;
        public static final int sb_width = 2130969766;
        public static final int shadowColor = 2130969794;
        public static final int shadowDx = 2130969795;
        public static final int shadowDy = 2130969796;
        public static final int shadowRadius = 2130969797;
        public static final int shadowShape = 2130969798;
        public static final int shadowSide = 2130969799;
        public static final int strokeColor = 2130969937;
        public static final int strokeWidth = 2130969938;
        public static final int stv_backgroundColor = 2130969939;
        public static final int stv_text = 2130969940;
        public static final int stv_textColor = 2130969941;
        public static final int uncheckedDrawable = 2130970200;
        public static final int vrg_columns = 2130970220;
        public static final int vrg_disabledColor = 2130970221;
        public static final int vrg_horizontalSpacing = 2130970222;
        public static final int vrg_itemSpacing = 2130970223;
        public static final int vrg_selectedTint = 2130970224;
        public static final int vrg_titleColor = 2130970225;
        public static final int vrg_unselectedTint = 2130970226;
        public static final int vrg_verticalSpacing = 2130970227;

        private attr() {
        }
    }

    public static final class bool {
        public static final int is_tablet = 2131034118;

        private bool() {
        }
    }

    public static final class color {
        public static final int backgroundSchema1 = 2131099677;
        public static final int backgroundSchema10 = 2131099678;
        public static final int backgroundSchema11 = 2131099679;
        public static final int backgroundSchema12 = 2131099680;
        public static final int backgroundSchema13 = 2131099681;
        public static final int backgroundSchema14 = 2131099682;
        public static final int backgroundSchema15 = 2131099683;
        public static final int backgroundSchema2 = 2131099684;
        public static final int backgroundSchema3 = 2131099685;
        public static final int backgroundSchema4 = 2131099686;
        public static final int backgroundSchema6 = 2131099687;
        public static final int backgroundSchema7 = 2131099688;
        public static final int backgroundSchema8 = 2131099689;
        public static final int backgroundSchema9 = 2131099690;
        public static final int borderSchema1 = 2131099697;
        public static final int borderSchema2 = 2131099698;
        public static final int borderSchema3 = 2131099699;
        public static final int borderSchema4 = 2131099700;
        public static final int borderSchema5 = 2131099701;
        public static final int borderSchema6 = 2131099702;
        public static final int borderSchema7 = 2131099703;
        public static final int borderSchema8 = 2131099704;
        public static final int borderSchema9 = 2131099705;
        public static final int colorAccent = 2131099723;
        public static final int colorPrimary = 2131099724;
        public static final int colorPrimaryDark = 2131099725;
        public static final int colorSchema1 = 2131099726;
        public static final int colorSchema10 = 2131099727;
        public static final int colorSchema11 = 2131099728;
        public static final int colorSchema12 = 2131099729;
        public static final int colorSchema13 = 2131099730;
        public static final int colorSchema14 = 2131099731;
        public static final int colorSchema15 = 2131099732;
        public static final int colorSchema16 = 2131099733;
        public static final int colorSchema17 = 2131099734;
        public static final int colorSchema18 = 2131099735;
        public static final int colorSchema19 = 2131099736;
        public static final int colorSchema2 = 2131099737;
        public static final int colorSchema20 = 2131099738;
        public static final int colorSchema21 = 2131099739;
        public static final int colorSchema22 = 2131099740;
        public static final int colorSchema23 = 2131099741;
        public static final int colorSchema24 = 2131099742;
        public static final int colorSchema25 = 2131099743;
        public static final int colorSchema26 = 2131099744;
        public static final int colorSchema27 = 2131099745;
        public static final int colorSchema28 = 2131099746;
        public static final int colorSchema29 = 2131099747;
        public static final int colorSchema3 = 2131099748;
        public static final int colorSchema30 = 2131099749;
        public static final int colorSchema31 = 2131099750;
        public static final int colorSchema32 = 2131099751;
        public static final int colorSchema33 = 2131099752;
        public static final int colorSchema34 = 2131099753;
        public static final int colorSchema35 = 2131099754;
        public static final int colorSchema36 = 2131099755;
        public static final int colorSchema37 = 2131099756;
        public static final int colorSchema39 = 2131099757;
        public static final int colorSchema4 = 2131099758;
        public static final int colorSchema40 = 2131099759;
        public static final int colorSchema41 = 2131099760;
        public static final int colorSchema42 = 2131099761;
        public static final int colorSchema43 = 2131099762;
        public static final int colorSchema44 = 2131099763;
        public static final int colorSchema45 = 2131099764;
        public static final int colorSchema46 = 2131099765;
        public static final int colorSchema47 = 2131099766;
        public static final int colorSchema48 = 2131099767;
        public static final int colorSchema49 = 2131099768;
        public static final int colorSchema5 = 2131099769;
        public static final int colorSchema50 = 2131099770;
        public static final int colorSchema51 = 2131099771;
        public static final int colorSchema52 = 2131099772;
        public static final int colorSchema53 = 2131099773;
        public static final int colorSchema54 = 2131099774;
        public static final int colorSchema55 = 2131099775;
        public static final int colorSchema56 = 2131099776;
        public static final int colorSchema57 = 2131099777;
        public static final int colorSchema58 = 2131099778;
        public static final int colorSchema59 = 2131099779;
        public static final int colorSchema6 = 2131099780;
        public static final int colorSchema60 = 2131099781;
        public static final int colorSchema61 = 2131099782;
        public static final int colorSchema62 = 2131099783;
        public static final int colorSchema63 = 2131099784;
        public static final int colorSchema7 = 2131099791;
        public static final int colorSchema8 = 2131099792;
        public static final int colorSchema9 = 2131099793;
        public static final int shadowSchema1 = 2131100605;
        public static final int tabLayoutBackground = 2131100615;
        public static final int tabNormalTint = 2131100616;
        public static final int tabSelectedTint = 2131100617;
        public static final int textColorSchema1 = 2131100618;
        public static final int textColorSchema10 = 2131100619;
        public static final int textColorSchema11 = 2131100620;
        public static final int textColorSchema12 = 2131100621;
        public static final int textColorSchema13 = 2131100622;
        public static final int textColorSchema14 = 2131100623;
        public static final int textColorSchema15 = 2131100624;
        public static final int textColorSchema16 = 2131100625;
        public static final int textColorSchema17 = 2131100626;
        public static final int textColorSchema18 = 2131100627;
        public static final int textColorSchema2 = 2131100628;
        public static final int textColorSchema3 = 2131100629;
        public static final int textColorSchema4 = 2131100630;
        public static final int textColorSchema5 = 2131100631;
        public static final int textColorSchema6 = 2131100632;
        public static final int textColorSchema7 = 2131100633;
        public static final int textColorSchema8 = 2131100634;
        public static final int textColorSchema9 = 2131100635;
        public static final int transparent = 2131100640;

        private color() {
        }
    }

    public static final class dimen {
        public static final int tabLayoutHeight = 2131166097;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int badge_background = 2131230862;
        public static final int shadow = 2131231530;

        private drawable() {
        }
    }

    public static final class id {
        public static final int container = 2131362064;
        public static final int editText = 2131362185;
        public static final int errorTextView = 2131362201;
        public static final int loadLayout = 2131362514;
        public static final int message = 2131362569;
        public static final int progressBar = 2131362742;
        public static final int responseLayout = 2131362790;
        public static final int retry = 2131362792;
        public static final int scrollView = 2131362822;
        public static final int textInputLayout = 2131362989;
        public static final int title = 2131363028;

        private id() {
        }
    }

    public static final class integer {
        public static final int calendar_event_textsize = 2131427332;
        public static final int listview_menu_options_text_size = 2131427350;
        public static final int orientation = 2131427408;

        private integer() {
        }
    }

    public static final class layout {
        public static final int c_edit_text = 2131558450;
        public static final int horizontal_scroll_layout = 2131558515;
        public static final int load_layout = 2131558614;
        public static final int single_tag_view = 2131558686;

        private layout() {
        }
    }

    public static final class string {
        public static final int reload = 2131953470;

        private string() {
        }
    }

    public static final class styleable {
        public static final int AlphaButton_ab_backgroundColor = 0;
        public static final int AlphaButton_ab_cornersRadius = 1;
        public static final int AlphaButton_ab_strokeColor = 2;
        public static final int AlphaButton_ab_strokeWidth = 3;
        public static final int AlphaTextView_atv_backgroundOpacity = 0;
        public static final int AlphaTextView_atv_strikethrough = 1;
        public static final int AlphaTextView_atv_underlined = 2;
        public static final int BadgeView_bv_backgroundColor = 0;
        public static final int BadgeView_bv_count = 1;
        public static final int BadgeView_bv_textColor = 2;
        public static final int CEditText_cet_backgroundColor = 0;
        public static final int CEditText_cet_cornersRadius = 1;
        public static final int CEditText_cet_errorColor = 2;
        public static final int CEditText_cet_errorTextSize = 3;
        public static final int CEditText_cet_fontFamily = 4;
        public static final int CEditText_cet_gravity = 5;
        public static final int CEditText_cet_height = 6;
        public static final int CEditText_cet_hint = 7;
        public static final int CEditText_cet_hintColor = 8;
        public static final int CEditText_cet_inputType = 9;
        public static final int CEditText_cet_maxLength = 10;
        public static final int CEditText_cet_paddingBottom = 11;
        public static final int CEditText_cet_paddingEnd = 12;
        public static final int CEditText_cet_paddingStart = 13;
        public static final int CEditText_cet_paddingTop = 14;
        public static final int CEditText_cet_showPasswordToggle = 15;
        public static final int CEditText_cet_strokeColor = 16;
        public static final int CEditText_cet_strokeWidth = 17;
        public static final int CEditText_cet_text = 18;
        public static final int CEditText_cet_textColor = 19;
        public static final int CEditText_cet_textSize = 20;
        public static final int CRadioButton_c_checkedColor = 0;
        public static final int CRadioButton_c_normalColor = 1;
        public static final int CorneredEditText_backgroundColor = 0;
        public static final int CorneredEditText_cornersRadius = 1;
        public static final int CorneredEditText_strokeColor = 2;
        public static final int CorneredEditText_strokeWidth = 3;
        public static final int DrawableCheckBox_checked = 0;
        public static final int DrawableCheckBox_checkedDrawable = 1;
        public static final int DrawableCheckBox_clickable = 2;
        public static final int DrawableCheckBox_uncheckedDrawable = 3;
        public static final int ErrorTextView_etx_errorColor = 0;
        public static final int ErrorTextView_etx_showError = 1;
        public static final int ErrorTextView_etx_textColor = 2;
        public static final int LoadManager_ll_buttonBackgroundColor = 0;
        public static final int LoadManager_ll_buttonTitleColor = 1;
        public static final int LoadManager_ll_indicatorColor = 2;
        public static final int LoadManager_ll_messageColor = 3;
        public static final int RoundedLayout_rl_backgroundColor = 0;
        public static final int RoundedLayout_rl_bottomEndCornersRadius = 1;
        public static final int RoundedLayout_rl_bottomStartCornersRadius = 2;
        public static final int RoundedLayout_rl_cornersRadius = 3;
        public static final int RoundedLayout_rl_strokeColor = 4;
        public static final int RoundedLayout_rl_strokeWidth = 5;
        public static final int RoundedLayout_rl_topEndCornersRadius = 6;
        public static final int RoundedLayout_rl_topStartCornersRadius = 7;
        public static final int ShadowButton_sb_backgroundColor = 0;
        public static final int ShadowButton_sb_backgroundEndColor = 1;
        public static final int ShadowButton_sb_backgroundStartColor = 2;
        public static final int ShadowButton_sb_cornersRadius = 3;
        public static final int ShadowButton_sb_disabledColor = 4;
        public static final int ShadowButton_sb_disabledStrokeColor = 5;
        public static final int ShadowButton_sb_disabledTextColor = 6;
        public static final int ShadowButton_sb_enabled = 7;
        public static final int ShadowButton_sb_fontFamily = 8;
        public static final int ShadowButton_sb_gradient = 9;
        public static final int ShadowButton_sb_height = 10;
        public static final int ShadowButton_sb_paddingBottom = 11;
        public static final int ShadowButton_sb_paddingEnd = 12;
        public static final int ShadowButton_sb_paddingStart = 13;
        public static final int ShadowButton_sb_paddingTop = 14;
        public static final int ShadowButton_sb_strokeColor = 15;
        public static final int ShadowButton_sb_strokeWidth = 16;
        public static final int ShadowButton_sb_text = 17;
        public static final int ShadowButton_sb_textAllCaps = 18;
        public static final int ShadowButton_sb_textColor = 19;
        public static final int ShadowButton_sb_textSize = 20;
        public static final int ShadowButton_sb_width = 21;
        public static final int ShadowLayout_shadowColor = 0;
        public static final int ShadowLayout_shadowDx = 1;
        public static final int ShadowLayout_shadowDy = 2;
        public static final int ShadowLayout_shadowRadius = 3;
        public static final int ShadowLayout_shadowShape = 4;
        public static final int ShadowLayout_shadowSide = 5;
        public static final int SingleTagView_stv_backgroundColor = 0;
        public static final int SingleTagView_stv_text = 1;
        public static final int SingleTagView_stv_textColor = 2;
        public static final int VerticalRadioGroup_vrg_columns = 0;
        public static final int VerticalRadioGroup_vrg_disabledColor = 1;
        public static final int VerticalRadioGroup_vrg_horizontalSpacing = 2;
        public static final int VerticalRadioGroup_vrg_itemSpacing = 3;
        public static final int VerticalRadioGroup_vrg_selectedTint = 4;
        public static final int VerticalRadioGroup_vrg_titleColor = 5;
        public static final int VerticalRadioGroup_vrg_unselectedTint = 6;
        public static final int VerticalRadioGroup_vrg_verticalSpacing = 7;
        public static final int[] AlphaButton = {2130968578, 2130968579, 2130968580, 2130968581};
        public static final int[] AlphaTextView = {2130968650, 2130968651, 2130968652};
        public static final int[] BadgeView = {2130968758, 2130968759, 2130968760};
        public static final int[] CEditText = {2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826};
        public static final int[] CRadioButton = {2130968761, 2130968762};
        public static final int[] CorneredEditText = {2130968668, 2130969015, 2130969937, 2130969938};
        public static final int[] DrawableCheckBox = {2130968832, 2130968835, 2130968879, 2130970200};
        public static final int[] ErrorTextView = {2130969132, 2130969133, 2130969134};
        public static final int[] LoadManager = {2130969456, 2130969457, 2130969458, 2130969459};
        public static final int[] RoundedLayout = {2130969729, 2130969730, 2130969731, 2130969732, 2130969733, 2130969734, 2130969735, 2130969736};
        public static final int[] ShadowButton = {2130969745, 2130969746, 2130969747, 2130969748, 2130969749, 2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755, 2130969756, 2130969757, 2130969758, 2130969759, 2130969760, 2130969761, 2130969762, 2130969763, 2130969764, 2130969765, 2130969766};
        public static final int[] ShadowLayout = {2130969794, 2130969795, 2130969796, 2130969797, 2130969798, 2130969799};
        public static final int[] SingleTagView = {2130969939, 2130969940, 2130969941};
        public static final int[] VerticalRadioGroup = {2130970220, 2130970221, 2130970222, 2130970223, 2130970224, 2130970225, 2130970226, 2130970227};

        private styleable() {
        }
    }
}
