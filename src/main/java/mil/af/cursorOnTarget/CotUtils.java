package mil.af.cursorOnTarget;

import java.util.Date;

/**
 * This is a utility class that has helper functions.
 *
 */
public class CotUtils {
	/**
	 * Stores a latitude/longitude pair.
	 */
	static public class LatitudeLongitudePair {
		public double latitude;		// decimal degrees, from -90 (south) to 90 (north)
		public double longitude;	// decimal degrees, from -180 (west) to 180 (east) (W/E)

		/**
		 * The fields are not range-checked here.
		 */
		public LatitudeLongitudePair(double lat, double lon) {
			latitude = lat;
			longitude = lon;
		}
	}
	
	/**
	 * Stores a latitude separated into degrees, minutes, seconds format and the North/South direction.
	 */
	static public class LatitudeDmsDirection {
		public int degrees;
		public int minutes;
		public double seconds;
		public LatitudeDirection direction;

		public LatitudeDmsDirection(int deg, int min, double sec, LatitudeDirection dir) {
			degrees = deg;
			minutes = min;
			seconds = sec;
			direction = dir;
		}
	}

	/**
	 * Stores a longitude separated into degrees, minutes, seconds format and the East/West direction.
	 */
	static public class LongitudeDmsDirection {
		public int degrees;
		public int minutes;
		public double seconds;
		public LongitudeDirection direction;

		public LongitudeDmsDirection(int deg, int min, double sec, LongitudeDirection dir) {
			degrees = deg;
			minutes = min;
			seconds = sec;
			direction = dir;
		}
	}
	
	/**
	 * Enum to define direction when converting a latitude to DMS format
	 */
	public enum LatitudeDirection {
		NORTH,
		SOUTH
	}
	
	/**
	 * Enum to define direction when converting a longitude to DMS format
	 */
	public enum LongitudeDirection {
		EAST,
		WEST
	}

	private static final int INVALID_DMS = -1;

	/**
	 * Converts MSL in meters into HAE in meters.
	 * @param msl height above sea level (in meters)
	 * @param lat latitude in decimal degrees
	 * @param lon longitude in decimal degrees
	 * @return height in meters above the ellipsoid (HAE)
	 */
	static public double mslToHae(double msl, double lat, double lon) {
        // Convert takes latitude and longitude first and the height last, which is the reverse of
        // this method's parameter order.
        return Convert.mslToHae(lat, lon, msl);
	}
	
	/**
	 * Converts HAE in meters into MSL in meters.
	 * @param hae height above the ellipsoid (in meters)
	 * @param lat latitude in decimal degrees
	 * @param lon longitude in decimal degrees
	 * @return height above sea level (in meters)
	 */
	static public double haeToMsl(double hae, double lat, double lon) {
        return Convert.haeToMsl(lat, lon, hae);
	}
	
	static public double dmsDirectionToLatitude(int deg, int min, double sec, LatitudeDirection dir) {
		double lat = convertFromDms(deg, min, sec);
		// The sign comes only from the direction. The degrees value itself must be non-negative
		// (see convertFromDms).
		if (dir == LatitudeDirection.SOUTH) {
			lat *= -1;
		}
		
		// The range is checked after applying the sign. Example: 90° 0' 1" is rejected as either
		// NORTH or SOUTH.
		if (lat < -90 || lat > 90) {
			throw new IllegalArgumentException("Latitude is less than -90 or greater than 90.");
		}
		
		return lat;
	}
	
	static public double dmsDirectionToLatitude(LatitudeDmsDirection latDms) {
		return CotUtils.dmsDirectionToLatitude(latDms.degrees, latDms.minutes, latDms.seconds, latDms.direction);
	}
	
	static public LatitudeDmsDirection latitudeToDmsDirection(double lat) {
		LatitudeDirection dir = LatitudeDirection.NORTH;
		Double[] dms = convertToDms(lat);
		int deg = dms[0].intValue();
		int min = dms[1].intValue();
		double sec = dms[2].doubleValue();

		// Zero maps to NORTH. The DMS values themselves are always non-negative.
		if (lat < 0) {
			dir = LatitudeDirection.SOUTH;
		}

		return new LatitudeDmsDirection(deg, min, sec, dir);
	}
	static public double dmsDirectionToLongitude(int deg, int min, double sec, LongitudeDirection dir) {
		double lon = convertFromDms(deg, min, sec);
		if (dir == LongitudeDirection.WEST) {
			lon *= -1;
		}
		
		// The range is checked after applying the sign, so 180° 0' 0" is accepted in either
		// direction.
		if (lon < -180 || lon > 180) {
			throw new IllegalArgumentException("Longitude is less than -180 or greater than 180.");
		}
		
		return lon;
	}
	
	static public double dmsDirectionToLongitude(LongitudeDmsDirection lonDms) {
		return CotUtils.dmsDirectionToLongitude(lonDms.degrees, lonDms.minutes, lonDms.seconds, lonDms.direction);
	}
	
	static public LongitudeDmsDirection longitudeToDmsDirection(double lon) {
		LongitudeDirection dir = LongitudeDirection.EAST;
		Double[] dms = convertToDms(lon);
		int deg = dms[0].intValue();
		int min = dms[1].intValue();
		double sec = dms[2].doubleValue();

		// Zero maps to EAST.
		if (lon < 0) {
			dir = LongitudeDirection.WEST;
		}

		return new LongitudeDmsDirection(deg, min, sec, dir);
	}
	
	static public String convertDateToCotDateString(Date date) {
    	return DateTime8601.formatDate(date);
	}
	
	static public Date convertCotDateStringToDate(String date) {
		return DateTime8601.createDate(date);
	}
	
	private static Double[] convertToDms(double measurement) {
		double val = measurement;
		Double[] dms = {(double) INVALID_DMS, (double) INVALID_DMS, (double) INVALID_DMS}; 
		// Only the magnitude is split up, and callers carry the sign as a direction. Example:
		// -73.5125 gives 73°, 30' and 45.0".
		if (measurement < 0) {val*=-1;}
		double degrees=(int)Math.floor(val);
		val=val-degrees;
		val=val*60.0;
		double minutes=(int)Math.floor(val);
		val=val-minutes;
		val=val*60.0;
		double seconds=val;
		dms[0] = degrees;
		dms[1] = minutes;
		dms[2] = seconds;
		
		return dms;
	}
	
	/**
	 * Degrees have no upper bound here. The callers check the final latitude or longitude range
	 * after applying the direction.
	 */
	private static double convertFromDms(int degrees, int minutes, double seconds) {
		if (degrees < 0) {
			throw new IllegalArgumentException ("When setting lat/lon with degrees, minutes, seconds, and direction, degrees must be greater than or equal to 0.");
		}
		if (minutes < 0 || minutes >= 60) {
			throw new IllegalArgumentException("Minutes must be between 0 and 59");
		}
		if (seconds < 0 || seconds >= 60) {
			throw new IllegalArgumentException("Seconds must be greater than or equal to 0 and less than 60.");
		}

		// Dividing by 60.0 keeps the integer minutes from truncating. Example: 45° 30' 36" gives
		// 45.51.
		return ((degrees)+(minutes/60.0)+(seconds/3600.0));
	}
}
