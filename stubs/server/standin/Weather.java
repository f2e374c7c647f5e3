/*
 * Stand-in for the weather service of myyahoo.Data.YahooWeather (preference weather_url) and for
 * the IP place lookup of WeatherUtils and SetWeatherActivity (preference ipinfo_url): the places,
 * their conditions and daily outlooks of weather.json, the places of the callers' addresses.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

final class Weather {
    static final class Condition {
        String text;
        int temp, code;
    }

    static final class Day {
        String text, wind;
        int high, low, code;
    }

    static final class Place {
        String place, country;
        Condition condition;
        List<Day> days;
    }

    static final class Data {
        Map<String, Map<String, String>> ips;
        List<Place> places;
    }

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("EEE", Locale.ENGLISH);
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH);

    static void routes(StandInServer server) throws IOException {
        Data data = server.read("weather.json", Data.class);
        // ?place=NAME (any case)&unit=c|f&type=current|forecast; the forecast starts today; 404: no such place
        server.route("/weather", c -> {
            String name = c.param("place") == null ? "" : c.param("place").trim();
            String unit = c.param("unit"), type = c.param("type");
            if (!"c".equals(unit) && !"f".equals(unit) || !"current".equals(type) && !"forecast".equals(type)) {
                throw new Call.Refusal(400);
            }
            Place place = data.places.stream().filter(p -> p.place.equalsIgnoreCase(name)).findFirst()
                    .orElseThrow(() -> new Call.Refusal(404));
            boolean f = unit.equals("f");
            JsonObject reply = StandInServer.json("place", place.place, "country", place.country,
                    "condition", StandInServer.json("text", place.condition.text,
                            "temp", temp(place.condition.temp, f), "code", place.condition.code));
            if (type.equals("forecast")) {
                JsonArray forecast = new JsonArray();
                LocalDate date = LocalDate.now();
                for (Day d : place.days) {
                    forecast.add(StandInServer.json("day", DAY.format(date), "date", DATE.format(date), "text", d.text,
                            "high", temp(d.high, f), "low", temp(d.low, f), "wind", d.wind, "code", d.code));
                    date = date.plusDays(1);
                }
                reply.add("forecast", forecast);
            }
            c.json(reply);
        });
        // CODE.png: a plain square, its colour taken from the condition code
        server.route("/weather/icon/", c -> {
            String name = c.rest("/weather/icon/");
            if (!name.endsWith(".png")) {
                throw new Call.Refusal(404);
            }
            int code = Integer.parseInt(name.substring(0, name.length() - 4));
            BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB(code / 48f, 0.6f, 0.9f);
            for (int y = 0; y < 32; y++) {
                for (int x = 0; x < 32; x++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            c.send(200, "image/png", png.toByteArray());
        });
        // the place of the caller's address, as whois.pconline.com.cn/ipJson.jsp gives it ("" when unknown)
        server.route("/ip", c -> {
            String ip = c.exchange.getRemoteAddress().getAddress().getHostAddress();
            Map<String, String> at = data.ips.getOrDefault(ip, Map.of());
            String pro = at.getOrDefault("pro", ""), city = at.getOrDefault("city", "");
            c.json(StandInServer.json("ip", ip, "pro", pro, "proCode", "", "city", city,
                    "cityCode", at.getOrDefault("cityCode", ""), "addr", (pro + " " + city).trim()));
        });
    }

    private static int temp(int celsius, boolean fahrenheit) {
        return fahrenheit ? Math.round(celsius * 9 / 5f + 32) : celsius;
    }
}
