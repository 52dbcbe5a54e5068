package com.valtedor.net;

public final class R {
	public static final class attr {
	}

	public static final class color {
		public static final int black = 0x7f040001;
		public static final int ganjil = 0x7f040006;
		public static final int genap = 0x7f040007;
		public static final int green = 0x7f040004;
		public static final int header_table = 0x7f040005;
		public static final int highlight = 0x7f040003;
		public static final int sub_menu_unactive = 0x7f040002;
		public static final int white = 0x7f040000;
	}

	public static final class drawable {
		public static final int b_hover = 0x7f020000;
		public static final int b_off = 0x7f020001;
		public static final int b_on = 0x7f020002;
		public static final int b_press = 0x7f020003;
		public static final int bg_header_phone = 0x7f020004;
		public static final int bg_header_phone_land = 0x7f020005;
		public static final int bg_header_tab10_land = 0x7f020006;
		public static final int bg_header_tab7 = 0x7f020007;
		public static final int bg_header_tab7_land = 0x7f020008;
		public static final int bg_header_tap10 = 0x7f020009;
		public static final int bg_item_jadwal = 0x7f02000a;
		public static final int bg_item_jadwal_phone = 0x7f02000b;
		public static final int bg_menu = 0x7f02000c;
		public static final int bg_menu_phone = 0x7f02000d;
		public static final int bg_score = 0x7f02000e;
		public static final int bg_score_phone = 0x7f02000f;
		public static final int bg_score_tab7 = 0x7f020010;
		public static final int bg_splash_10 = 0x7f020011;
		public static final int bg_splash_10_land = 0x7f020012;
		public static final int bg_splash_7 = 0x7f020013;
		public static final int bg_splash_7_land = 0x7f020014;
		public static final int bg_splash_phone = 0x7f020015;
		public static final int bg_splash_phone_land = 0x7f020016;
		public static final int bg_submenu = 0x7f020017;
		public static final int bg_view = 0x7f020018;
		public static final int custom_button = 0x7f020019;
		public static final int default_img = 0x7f02001a;
		public static final int default_img_phone = 0x7f02001b;
		public static final int footer_news = 0x7f02001c;
		public static final int goal = 0x7f02001d;
		public static final int head_table = 0x7f02001e;
		public static final int hover_liga = 0x7f02001f;
		public static final int hover_news = 0x7f020020;
		public static final int ic_launcher = 0x7f020021;
		public static final int image_default = 0x7f020022;
		public static final int img_next = 0x7f020023;
		public static final int img_next_10 = 0x7f020024;
		public static final int img_prev = 0x7f020025;
		public static final int img_prev_10 = 0x7f020026;
		public static final int img_splash = 0x7f020027;
		public static final int img_splash_gtab10 = 0x7f020028;
		public static final int img_splash_tab7 = 0x7f020029;
		public static final int injured = 0x7f02002a;
		public static final int kosong = 0x7f02002b;
		public static final int left = 0x7f02002c;
		public static final int left_h = 0x7f02002d;
		public static final int left_hover = 0x7f02002e;
		public static final int leftt_submenu = 0x7f02002f;
		public static final int list_selector = 0x7f020030;
		public static final int logo_champions = 0x7f020031;
		public static final int logo_indonesia = 0x7f020032;
		public static final int logo_ipl = 0x7f020033;
		public static final int logo_italia = 0x7f020034;
		public static final int logo_premier_inggris = 0x7f020035;
		public static final int logo_spanyol = 0x7f020036;
		public static final int menu_left_tablet = 0x7f020037;
		public static final int menu_refresh_phone = 0x7f020038;
		public static final int menu_right_tablet = 0x7f020039;
		public static final int menu_share_tablet = 0x7f02003a;
		public static final int own_goal = 0x7f02003b;
		public static final int penalti = 0x7f02003c;
		public static final int penalty_fail = 0x7f02003d;
		public static final int player_in = 0x7f02003e;
		public static final int player_out = 0x7f02003f;
		public static final int prev_next_hover = 0x7f020040;
		public static final int progress = 0x7f020041;
		public static final int red = 0x7f020042;
		public static final int refresh = 0x7f020043;
		public static final int right = 0x7f020044;
		public static final int right_h = 0x7f020045;
		public static final int right_hover = 0x7f020046;
		public static final int right_submenu = 0x7f020047;
		public static final int setting_tablet = 0x7f020048;
		public static final int sub_submenu = 0x7f020049;
		public static final int sub_subnext = 0x7f02004a;
		public static final int sub_subprev = 0x7f02004b;
		public static final int update = 0x7f02004c;
		public static final int yellow = 0x7f02004d;
	}

	public static final class id {
		public static final int adView = 0x7f08002b;
		public static final int away = 0x7f08002f;
		public static final int b_left = 0x7f080017;
		public static final int b_right = 0x7f080018;
		public static final int body_klasemen = 0x7f080045;
		public static final int body_klasemen_cham = 0x7f080046;
		public static final int date = 0x7f08003f;
		public static final int goal = 0x7f080043;
		public static final int group_a = 0x7f08000c;
		public static final int group_b = 0x7f08000d;
		public static final int group_c = 0x7f08000e;
		public static final int group_d = 0x7f08000f;
		public static final int group_e = 0x7f080010;
		public static final int group_f = 0x7f080011;
		public static final int group_g = 0x7f080012;
		public static final int group_h = 0x7f080013;
		public static final int hits = 0x7f080041;
		public static final int home = 0x7f08002d;
		public static final int horizontalScrollView1 = 0x7f080048;
		public static final int img = 0x7f08003d;
		public static final int index_klasemen = 0x7f080027;
		public static final int isi = 0x7f080015;
		public static final int isi_klasemen = 0x7f080021;
		public static final int judul = 0x7f080040;
		public static final int k = 0x7f08003a;
		public static final int klub = 0x7f080036;
		public static final int l_showmore = 0x7f08001a;
		public static final int lads = 0x7f080029;
		public static final int li_namaliga = 0x7f080003;
		public static final int li_no_match = 0x7f080007;
		public static final int linearLayout1 = 0x7f080049;
		public static final int list_berita = 0x7f080001;
		public static final int list_jadwal = 0x7f080014;
		public static final int list_liga = 0x7f080006;
		public static final int list_most = 0x7f080002;
		public static final int list_skor = 0x7f080019;
		public static final int logo_away = 0x7f080033;
		public static final int logo_home = 0x7f080032;
		public static final int m = 0x7f080038;
		public static final int main = 0x7f080037;
		public static final int menu_berita = 0x7f08001c;
		public static final int menu_jadwal = 0x7f08001d;
		public static final int menu_klasemen = 0x7f08001f;
		public static final int menu_skor = 0x7f08001e;
		public static final int minute = 0x7f080030;
		public static final int mleft = 0x7f080056;
		public static final int mrefresh = 0x7f080054;
		public static final int mright = 0x7f080058;
		public static final int mshare = 0x7f080057;
		public static final int mupdate = 0x7f080055;
		public static final int my_pb = 0x7f080047;
		public static final int n_champions = 0x7f08004f;
		public static final int n_eropa = 0x7f080052;
		public static final int n_indonesia = 0x7f08004d;
		public static final int n_indonesia_ipl = 0x7f08004e;
		public static final int n_inggris = 0x7f08004a;
		public static final int n_italia = 0x7f08004b;
		public static final int n_mostviewed = 0x7f080051;
		public static final int n_piala_dunia = 0x7f080053;
		public static final int n_spanyol = 0x7f08004c;
		public static final int n_terkini = 0x7f080050;
		public static final int nama = 0x7f080042;
		public static final int nama_liga = 0x7f08003e;
		public static final int name_away = 0x7f080034;
		public static final int name_home = 0x7f080031;
		public static final int no = 0x7f080035;
		public static final int pager = 0x7f080016;
		public static final int point = 0x7f08003c;
		public static final int s = 0x7f080039;
		public static final int schedule_jadwal = 0x7f080005;
		public static final int score = 0x7f08002e;
		public static final int scroll = 0x7f080028;
		public static final int sg = 0x7f08003b;
		public static final int ss_next = 0x7f080026;
		public static final int ss_prev = 0x7f080024;
		public static final int sub_day = 0x7f080044;
		public static final int sub_liga = 0x7f080000;
		public static final int sub_submenu = 0x7f080023;
		public static final int submenu_news = 0x7f080022;
		public static final int t_klasemen = 0x7f08000a;
		public static final int t_showmore = 0x7f08001b;
		public static final int t_topscore = 0x7f08000b;
		public static final int time = 0x7f08002c;
		public static final int title_jadwal = 0x7f080004;
		public static final int title_klasemen = 0x7f080009;
		public static final int tv = 0x7f080025;
		public static final int tv_jadwal = 0x7f080008;
		public static final int tv_klasemen = 0x7f080020;
		public static final int web = 0x7f08002a;
	}

	public static final class layout {
		public static final int berita = 0x7f030000;
		public static final int body_jadwal = 0x7f030001;
		public static final int body_klasemen = 0x7f030002;
		public static final int body_klasemen_cham = 0x7f030003;
		public static final int body_skor = 0x7f030004;
		public static final int detail_news = 0x7f030005;
		public static final int detail_skor = 0x7f030006;
		public static final int footer_news = 0x7f030007;
		public static final int header = 0x7f030008;
		public static final int index_klasemen = 0x7f030009;
		public static final int index_news = 0x7f03000a;
		public static final int item_content_news = 0x7f03000b;
		public static final int item_jadwal = 0x7f03000c;
		public static final int item_jadwal_detail = 0x7f03000d;
		public static final int item_klasemen = 0x7f03000e;
		public static final int item_news = 0x7f03000f;
		public static final int item_news_most = 0x7f030010;
		public static final int item_pilih_liga = 0x7f030011;
		public static final int item_topscore = 0x7f030012;
		public static final int jadwal = 0x7f030013;
		public static final int klasemen = 0x7f030014;
		public static final int loading = 0x7f030015;
		public static final int skor = 0x7f030016;
		public static final int splash = 0x7f030017;
		public static final int submenu_day = 0x7f030018;
		public static final int submenu_liga = 0x7f030019;
		public static final int submenu_news = 0x7f03001a;
	}

	public static final class menu {
		public static final int menu_tablet = 0x7f070000;
		public static final int menudetail_tablet = 0x7f070001;
	}

	public static final class string {
		public static final int app_name = 0x7f050001;
		public static final int hello = 0x7f050000;
	}

	public static final class style {
		public static final int head_table = 0x7f060000;
		public static final int l_ganjil = 0x7f060001;
		public static final int l_genap = 0x7f060002;
	}
}
