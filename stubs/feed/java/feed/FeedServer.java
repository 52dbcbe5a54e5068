// Stand-in for the app's feed servers (apps.scorefeed.example, apps.sportsfeed.example,
// apps.news-site.example, scores.example, updates.example), which do not exist. A JDK HttpServer on
// 127.0.0.1 that the app reaches through the JVM's http proxy settings; every answer is built from
// the data files of one folder (see README.md), with dates kept as day offsets from today.
package feed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class FeedServer {

	private static final String[] STATUS = { "", "LIGA TELAH DIMULAI", "LIGA TELAH BERAKHIR" };

	private final File data;
	private final HttpServer server;

	public FeedServer(File data) throws IOException {
		this.data = data;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** Starts on a free port and points the JVM's http proxy at it. */
	public static FeedServer startAsProxy(File data) throws IOException {
		FeedServer feed = new FeedServer(data);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(feed.port()));
		return feed;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		String query = ex.getRequestURI().getRawQuery();
		Map<String, String> params = params(query);
		byte[] body;
		String type = "text/xml; charset=utf-8";
		try {
			if (path.endsWith("/news.php")) {
				body = news(query);
			} else if (path.endsWith("/trending.php")) {
				body = trending();
			} else if ((path.endsWith("/schedule.php") || path.endsWith("/score.php"))
					&& params.containsKey("tanggal")) {
				body = matches(params.get("liga"), LocalDate.parse(params.get("tanggal")));
			} else if (path.endsWith("/schedule.php")) {
				body = message(params.get("liga"));
			} else if (path.endsWith("/klasemen.php")) {
				body = standings(params.get("liga"));
			} else if (path.endsWith("/topscore.php")) {
				body = scorers(params.get("liga"));
			} else if (path.endsWith("/versi.xml")) {
				String[] v = rows("version.tsv").get(0);
				body = xml("<code>" + v[0] + "</code><name>" + esc(v[1]) + "</name>");
			} else if (path.startsWith("/images/")) {
				body = image(path);
				type = "image/png";
			} else {
				body = null;
			}
		} catch (RuntimeException | IOException e) {
			body = null;
		}
		if (body == null) {
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(body);
		}
	}

	private static Map<String, String> params(String query) {
		Map<String, String> map = new HashMap<>();
		if (query != null)
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0)
					map.put(pair.substring(0, eq), pair.substring(eq + 1));
			}
		return map;
	}

	/** /liga/limit/n, /liga/limit/skip/n, /liga/ (the 10 newest) or /id/guid/. */
	private byte[] news(String query) throws IOException {
		List<String> parts = new ArrayList<>();
		for (String p : query.split("/"))
			if (!p.isEmpty())
				parts.add(p);
		List<String[]> articles = rows("news.tsv");
		articles.sort(Comparator.comparingInt((String[] a) -> Integer.parseInt(a[2]))
				.thenComparing(a -> a[3]).thenComparingInt(a -> Integer.parseInt(a[0])).reversed());
		StringBuilder sb = new StringBuilder();
		if (parts.get(0).equals("id")) {
			for (String[] a : articles)
				if (a[0].equals(parts.get(1)))
					return xml(leagueName(a[1]) + article(a));
			return null;
		}
		int skip = 0, n = 10;
		if (parts.size() == 3) {
			n = Integer.parseInt(parts.get(2));
		} else if (parts.size() == 4) {
			skip = Integer.parseInt(parts.get(2));
			n = Integer.parseInt(parts.get(3));
		}
		int index = 0;
		for (String[] a : articles)
			if (a[1].equals(parts.get(0)) && index++ >= skip && index <= skip + n)
				sb.append(article(a));
		return xml(leagueName(parts.get(0)) + sb);
	}

	// news.tsv: guid, liga, day, time, hits, title, synopsis, caption, body
	private String article(String[] a) {
		String img = "http://apps.news-site.example/images/" + a[0] + "/";
		return "<berita><guid>" + a[0] + "</guid><url>http://apps.news-site.example/berita/" + a[0]
				+ "</url><schedule>" + date(a[2]).format(DateTimeFormatter.ISO_LOCAL_DATE) + " " + a[3]
				+ "</schedule><title>" + esc(a[5]) + "</title><synopsis>" + esc(a[6])
				+ "</synopsis><news>" + esc("<p>" + a[8] + "</p>") + "</news><loc>" + img
				+ "1.png</loc><loc>" + img + "2.png</loc><loc>" + img + "3.png</loc><loc>" + img
				+ "4.png</loc><imageinfo>" + esc(a[7]) + "</imageinfo></berita>";
	}

	private byte[] trending() throws IOException {
		List<String[]> articles = rows("news.tsv");
		articles.removeIf(a -> Integer.parseInt(a[4]) == 0);
		articles.sort(Comparator.comparingInt((String[] a) -> Integer.parseInt(a[4])).reversed());
		StringBuilder sb = new StringBuilder();
		for (String[] a : articles)
			sb.append("<berita><guid>").append(a[0]).append("</guid><hits>").append(a[4])
					.append("</hits></berita>");
		return xml(sb.toString());
	}

	// matches.tsv: guid, liga, day, time, home, away, score home, score away
	// events.tsv: match guid, minute, side (H or A), info, player
	private byte[] matches(String liga, LocalDate day) throws IOException {
		List<String[]> events = rows("events.tsv");
		StringBuilder sb = new StringBuilder();
		int total = 0;
		for (String[] m : rows("matches.tsv")) {
			if (!m[1].equals(liga) || !date(m[2]).equals(day))
				continue;
			total++;
			sb.append("<match><guid>").append(m[0]).append("</guid><home>").append(esc(m[4]))
					.append("</home><away>").append(esc(m[5])).append("</away><dateTime>")
					.append(day.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))).append(' ')
					.append(m[3]).append("</dateTime><scoreHome>").append(m[6])
					.append("</scoreHome><scoreAway>").append(m[7]).append("</scoreAway>");
			for (String[] e : events)
				if (e[0].equals(m[0]))
					sb.append("<item><info>").append(e[3]).append("</info><playerName>")
							.append(esc(e[4])).append("</playerName><team>")
							.append(esc(e[2].equals("H") ? m[4] : m[5])).append("</team><minute>")
							.append(e[1]).append("</minute></item>");
			sb.append("</match>");
		}
		return xml("<total>" + total + "</total><title>" + esc(league(liga)[1]) + "</title>" + sb);
	}

	private byte[] message(String liga) throws IOException {
		return xml("<message>" + STATUS[Integer.parseInt(league(liga)[2])] + "</message>");
	}

	// standings.tsv: liga, info, rank, club, won, drawn, lost, goals for, goals against
	private byte[] standings(String liga) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (String[] c : rows("standings.tsv")) {
			if (!c[0].equals(liga))
				continue;
			int won = Integer.parseInt(c[4]), drawn = Integer.parseInt(c[5]), lost = Integer.parseInt(c[6]);
			sb.append("<club><rank>").append(c[2]).append("</rank><info>").append(esc(c[1]))
					.append("</info><club_name>").append(esc(c[3])).append("</club_name><matches_total>")
					.append(won + drawn + lost).append("</matches_total><matches_won>").append(won)
					.append("</matches_won><matches_draw>").append(drawn).append("</matches_draw><matches_lost>")
					.append(lost).append("</matches_lost><goals_pro>").append(c[7])
					.append("</goals_pro><goals_against>").append(c[8]).append("</goals_against><points>")
					.append(3 * won + drawn).append("</points></club>");
		}
		return xml(leagueName(liga) + sb);
	}

	// scorers.tsv: liga, name, team, goals
	private byte[] scorers(String liga) throws IOException {
		List<String[]> players = rows("scorers.tsv");
		players.removeIf(p -> !p[0].equals(liga));
		players.sort(Comparator.comparingInt((String[] p) -> Integer.parseInt(p[3])).reversed());
		StringBuilder sb = new StringBuilder();
		for (String[] p : players)
			sb.append("<player><name>").append(esc(p[1])).append("</name><goal>").append(p[3])
					.append("</goal><team>").append(esc(p[2])).append("</team></player>");
		return xml(leagueName(liga) + sb);
	}

	/** A small image in a colour of its own for each article and picture number. */
	private byte[] image(String path) throws IOException {
		BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
		Color color = new Color(path.hashCode() & 0xFFFFFF);
		for (int x = 0; x < 64; x++)
			for (int y = 0; y < 48; y++)
				img.setRGB(x, y, color.getRGB());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	// leagues.tsv: code, name, status (0 default, 1 started, 2 ended)
	private String[] league(String liga) throws IOException {
		for (String[] l : rows("leagues.tsv"))
			if (l[0].equals(liga))
				return l;
		throw new IllegalArgumentException("no league " + liga);
	}

	private String leagueName(String liga) throws IOException {
		return "<league_name>" + esc(league(liga)[1]) + "</league_name>";
	}

	private static LocalDate date(String offset) {
		return LocalDate.now().plusDays(Integer.parseInt(offset));
	}

	private List<String[]> rows(String file) throws IOException {
		List<String[]> rows = new ArrayList<>();
		for (String line : Files.readAllLines(new File(data, file).toPath(), StandardCharsets.UTF_8))
			if (!line.isEmpty() && !line.startsWith("#"))
				rows.add(line.split("\t", -1));
		return rows;
	}

	private static byte[] xml(String body) {
		return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><bola>" + body + "</bola>")
				.getBytes(StandardCharsets.UTF_8);
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
