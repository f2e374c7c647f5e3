/*
 * Stand-in for the online shop's web pages (OnlineShopActivity, settings shop_home_url and shop_url):
 * the portal lists the plans of shop.json, each linking to the buy-code page, which shows the plan
 * asked for (?days=) or all of them. It sells nothing: codes are paid elsewhere (StandInServer.paidCodes).
 */
package standin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

final class Shop {
    static final class Plan {
        String name, price;
        int days;
    }

    String name;
    List<Plan> plans;

    static void routes(StandInServer server) throws IOException {
        Shop shop = server.read("shop.json", Shop.class);
        server.route("/shop/", c -> {
            String page = c.rest("/shop/"), days = c.param("days");
            StringBuilder html = new StringBuilder("<html><body><h1>").append(shop.name).append("</h1>\n");
            if (page.isEmpty()) {
                for (Plan p : shop.plans) {
                    html.append("<p><a href=\"buycode.html?days=").append(p.days).append("\">").append(p.name).append("</a></p>\n");
                }
            } else if (page.equals("buycode.html")) {
                html.append("<h2>Activation code</h2>\n");
                for (Plan p : shop.plans) {
                    if (days == null || days.equals(String.valueOf(p.days))) {
                        html.append("<p>").append(p.name).append(" (").append(p.days).append(" days): ").append(p.price).append("</p>\n");
                    }
                }
            } else {
                throw new Call.Refusal(404);
            }
            c.send(200, "text/html; charset=utf-8", html.append("</body></html>\n").toString().getBytes(StandardCharsets.UTF_8));
        });
    }
}
