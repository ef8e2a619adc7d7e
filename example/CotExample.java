/*
 * Walks through the library once. It builds two points and prints their distance and whether their
 * error volumes meet. It looks up two type descriptions, then prints the first point's position in
 * degrees, minutes and seconds, and its HAE for 100 m MSL. Last, it writes a remarks element as
 * XML and parses it back. Every step only prints, so the output depends on the library's data and
 * on the current time.
 */
import java.util.Date;

import mil.af.cursorOnTarget.CotPoint;
import mil.af.cursorOnTarget.CotTypeTree;
import mil.af.cursorOnTarget.CotUtils;
import mil.af.cursorOnTarget.Remarks;
import mil.af.cursorOnTarget.RemarksParser;

/** A short tour of the library: java -cp target/classes example/CotExample.java */
public class CotExample {

	/**
	 * Sets every field that a later calculation reads, because intersects throws when an error
	 * bound is undefined.
	 */
	private static CotPoint point(double lat, double lon, double hae, double ce, double le) {
		CotPoint p = new CotPoint();
		p.setLatitude(lat);
		p.setLongitude(lon);
		p.setHAE(hae);
		p.setCircularError(ce);
		p.setLinearError(le);
		return p;
	}

	public static void main(String[] args) {
		CotPoint tank = point(38.8895, -77.0353, 20, 50, 10);
		CotPoint truck = point(38.8899, -77.0350, 25, 20, 10);
		System.out.printf("distance: %.1f m, error volumes intersect: %b%n", tank.distanceToPoint(truck), tank.intersects(truck));

		CotTypeTree tree = CotTypeTree.getInstance();
		System.out.println("a-h-A: " + tree.getDescription("a-h-A") + "; a-f-G-U-C: " + tree.getDescription("a-f-G-U-C"));

		CotUtils.LatitudeDmsDirection lat = CotUtils.latitudeToDmsDirection(tank.getLatitude());
		CotUtils.LongitudeDmsDirection lon = CotUtils.longitudeToDmsDirection(tank.getLongitude());
		System.out.printf("latitude: %dd %d' %.2f\" %s, longitude: %dd %d' %.2f\" %s%n", lat.degrees, lat.minutes, lat.seconds,
				lat.direction, lon.degrees, lon.minutes, lon.seconds, lon.direction);
		// The height comes first here, then latitude and longitude, which is not the order the
		// point setters use.
		System.out.printf("100 m MSL there is %.2f m HAE%n", CotUtils.mslToHae(100, tank.getLatitude(), tank.getLongitude()));

		Remarks remarks = new Remarks();
		remarks.setSource("observer-1");
		remarks.setTime(new Date());
		remarks.setKeywords("armor,moving");
		remarks.setContents("Tank heading north");
		String xml = remarks.toXml();
		System.out.println("remarks: " + xml);
		// The result is assigned to Remarks with no cast, so this parser's parse is declared to
		// return Remarks.
		Remarks parsed = new RemarksParser().parse(xml);
		System.out.println("read back: source=" + parsed.getSource() + ", keywords=" + parsed.getKeywords() + ", time="
				+ CotUtils.convertDateToCotDateString(parsed.getTime()) + ", contents=" + parsed.getContents());
	}
}
