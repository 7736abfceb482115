// Part of the shop's back-end stand-in (see ShopBackEnd).
package shopbackend;

final class CatalogRoutes implements ShopBackEnd.Routes {
    @Override
    public ShopBackEnd.Reply answer(ShopBackEnd.Request request) {
        return null;
    }
}
