package br.com.talbetra.navigation;

public final class R {
    private R() {}

    public static final class string {
        public static final int order_detail_deeplink = 2131952576;
        public static final int order_list_deeplink = 2131952593;

        private string() {
        }
    }
}
