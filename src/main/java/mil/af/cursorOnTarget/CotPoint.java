package mil.af.cursorOnTarget;

import org.w3c.dom.Element;

/**
 * CotPoint is a basic CoT point class to hold CoT point element information.<br>
 * You can set the latitude and longitude of the point, the height above ellipsoid, and the linear and circular error.<br>
 * <br>
 * CotPoint implements the Cloneable interface.
 */
public class CotPoint implements Cloneable {
	/**
	 * The linear error and circular error may be set to UNDEFINED_ERROR_BOUND if they are undefined.
	 */
	public static final double UNDEFINED_ERROR_BOUND = 9999999.0f;
	/**
	 * Tolerance for equals(): coordinates, height and error values that differ by less than this
	 * are treated as the same.
	 */
	private static final double EPSILON = .00000001;
	
	private static final String POINTLAT = "lat";
	private static final String POINTLON = "lon";
	private static final String POINTHAE = "hae";
	private static final String POINTCE = "ce";
	private static final String POINTLE = "le";
	
	private double latitude = 0.0;
	private double longitude = 0.0;
	private double circularError;
	private double linearError;
	private double hae = 0.0;
	
	/**
	 * Default constructor, set the error bounds to unknown.
	 */
	public CotPoint() {
		// Latitude, longitude and HAE start at 0, but both error bounds start undefined, so
		// intersects() throws on a new point until both errors are set.
		linearError = UNDEFINED_ERROR_BOUND;
		circularError = UNDEFINED_ERROR_BOUND;
	}

	/**
	 * Get the latitude in decimal degrees, from -90 to 90
	 * @return the latitude
	 */
	public double getLatitude() {
		return latitude;
	}

	/**
	 * Set the latitude in decimal degrees, value must be between -90 and 90
	 * @param inLatitude the latitude to set
	 */
	public void setLatitude(double inLatitude) {
		// Both ends are inclusive, so exactly -90 and 90 are accepted.
		if (inLatitude < -90 || inLatitude > 90) {
			throw new IllegalArgumentException("Latitude out of range: " + inLatitude);
		}
		latitude = inLatitude;
	}

	/**
	 * Get the longitude in decimal degrees, from -180 to 180
	 * @return the longitude
	 */
	public double getLongitude() {
		return longitude;
	}

	/**
	 * Set the longitude in decimal degrees, value must be between -180 and 180
	 * @param inLongitude the longitude to set
	 */
	public void setLongitude(double inLongitude) {
		// Both ends are inclusive, so -180 and 180 are accepted and name the same meridian (see
		// equals()).
		if (inLongitude < -180 || inLongitude > 180) {
			throw new IllegalArgumentException("Longitude out of range: " + inLongitude);
		}
		longitude = inLongitude;
	}

	/**
	 * Get the height above ellipsoid in meters. (has default value of 0)
	 * @return the hae
	 */
	public double getHAE() {
		return hae;
	}

	/**
	 * Set the height above ellipsoid in meters. (has default value of 0)
	 * @param heightAboveEllipsoid the HAE to set
	 */
	public void setHAE(double heightAboveEllipsoid) {
		hae = heightAboveEllipsoid;
	}

	/**
	 * Get the circular error for the point in meters.  Returns UNDEFINED_ERROR_BOUND if the circular error is undefined.
	 * @return the circular error or UNDEFINED_ERROR_BOUND if the circular error is undefined.
	 */
	public double getCircularError() {
		return circularError;
	}

	/**
	 * Set the circular error for the point in meters.  You must set the error to a value greater than or equal to 0.
	 * @param ce the circular error to set
	 */
	public void setCircularError(double ce) {
		// Zero is allowed. Only negative values are rejected, so UNDEFINED_ERROR_BOUND can also be
		// passed in here directly.
		if (ce < 0) {
			throw new IllegalArgumentException("Circular error values can not be negative: " + ce);
		}
		circularError = ce;
	}

	/**
	 * Get the linear error for the point in meters.  Returns UNDEFINED_ERROR_BOUND if the linear error is undefined.
	 * @return the linear error or UNDEFINED_ERROR_BOUND if the linear error is undefined.
	 */
	public double getLinearError() {
		return linearError;
	}

	/**
	 * Set the linear error for the point in meters.  You must set the error to a value greater than or equal to 0.
	 * @param le the linear error to set
	 */
	public void setLinearError(double le) {
		if (le < 0) {
			throw new IllegalArgumentException("Linear error values can not be negative: " + le);
		}
		linearError = le;
	}

	/**
	 * Sets the circular error bound value to undefined (UNDEFINED_ERROR_BOUND)
	 */
	public void setCircularErrorUndefined() {
		circularError = UNDEFINED_ERROR_BOUND;
	}

	/**
	 * Sets the linear error bound value to undefined (UNDEFINED_ERROR_BOUND)
	 */
	public void setLinearErrorUndefined() {
		linearError = UNDEFINED_ERROR_BOUND;
	}
	
	/**
	 * Checks to see if this CotPoint's error ellipse intersects with the inPoint's error ellipse.  This function will only generate an answer if both error ellipses are defined (ie both circularError and linearError are set to something other than UNDEFINED_ERROR_BOUND)
	 * 
	 * @param point the point to check against this point
	 * @return true if the error ellipses intersect
	 * @throws ErrorBoundUndefinedException if either this.linearError, this.circularError, point.linearError, or point.circularError are set to UNDEFINED_ERROR_BOUND
	 */
	public boolean intersects(CotPoint point) {
		// The comparison is exact. This works because the undefined value is stored unchanged and
		// also survives a toXml()/parse() round trip as 9999999.0.
		if (circularError == UNDEFINED_ERROR_BOUND || linearError == UNDEFINED_ERROR_BOUND || 
				point.circularError == UNDEFINED_ERROR_BOUND || point.linearError == UNDEFINED_ERROR_BOUND) {
			throw new ErrorBoundUndefinedException("the intersects() method may not be called when one or both points has an undefined error value.");
		}
		// The error volume is a vertical band (HAE ± linear error) combined with a horizontal
		// circle (circular error). Both must overlap. Example: HAE 100 and 130 with linear errors
		// 10 and 15 gives a difference of 30, which exceeds 25, so the result is false without
		// computing the distance.
		double heightDifference = Math.abs(this.hae-point.getHAE());
		double totalLinearError = this.linearError+point.getLinearError();
		if (heightDifference <= totalLinearError) {
			// The heights intersect
			double distance = this.distanceToPoint(point);
			double totalCircularError = this.circularError+point.getCircularError();
			if (distance <= totalCircularError) {
				// The flat distances intersect
				return true;
			}
		}
		return false;
	}
	private static int earthRadius = 6378137; // meters

	/**
	 * 
	 * @param point the point to find the distance to
	 * @return the distance in meters
	 */
	public double distanceToPoint(CotPoint point) {	
		return GreatCircleDistance(latitude, longitude, point.getLatitude(), point.getLongitude());
	}

	/**
	 * 
	 * @param lat1 the first point's latitude in degrees
	 * @param lon1 the first point's longitude in degrees
	 * @param lat2 the second point's latitude in degrees
	 * @param lon2 the second point's longitude in degrees
	 * @return the distance in meters
	 */
	private static double GreatCircleDistance(double lat1, double lon1, double lat2, double lon2) {
		// Haversine formula on a sphere of radius earthRadius. Example: lat 0 to lat 1 at the same
		// longitude gives a central angle of 0.0174533 rad, which is about 111319 m.
		double latitudeDistanceRadian = Math.toRadians(lat2-lat1);
		double longitudeDistanceRadian = Math.toRadians(lon2-lon1);
		double lat1Radian = Math.toRadians(lat1);
		double lat2Radian = Math.toRadians(lat2);
		
		double haversineTerm = Math.sin(latitudeDistanceRadian/2.0) * Math.sin(latitudeDistanceRadian/2.0) + Math.sin(longitudeDistanceRadian/2.0) * Math.sin(longitudeDistanceRadian/2.0) * Math.cos(lat1Radian) * Math.cos(lat2Radian); 
		// atan2 of sqrt(a) and sqrt(1-a) gives the angle over the full 0..pi range.
		double centralAngle = 2.0 * Math.atan2(Math.sqrt(haversineTerm), Math.sqrt(1.0-haversineTerm)); 
		return earthRadius * centralAngle;
	 }
	
    /* (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
	public CotPoint clone() {
    	try {
            // Every field is a primitive double, so the shallow copy from Object.clone is already
            // fully independent of this point.
            return (CotPoint) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(); // can never happen
        }
    }
    
    String toXml() {
  	String quote = "\"";
  	StringBuilder builder = new StringBuilder();
	builder.append("<point");
	// Values are written with Double.toString, for example "45.0". parse() reads them back with
	// Double.parseDouble.
	builder.append(" " + POINTLAT + "=" + quote + latitude + quote);
	builder.append(" " + POINTLON + "=" + quote + longitude + quote);
	builder.append(" " + POINTHAE + "=" + quote + hae + quote);
	builder.append(" " + POINTLE + "=" + quote + linearError + quote);
	builder.append(" " + POINTCE + "=" + quote + circularError  + quote);
	builder.append(" />");
    return builder.toString();
    }
    
    static CotPoint parse(Element pointElement) {
    	CotPoint newPoint = new CotPoint();
    	String strLat = pointElement.getAttribute(POINTLAT);
    	if (strLat == "") {
    		throw new IllegalArgumentException("point element is missing latitude attribute.");
    	}
    	String strLon = pointElement.getAttribute(POINTLON);
    	if (strLon == "") {
    		throw new IllegalArgumentException("point element is missing longitude attribute.");
    	}
    	String strHAE = pointElement.getAttribute(POINTHAE);
    	if (strHAE == "") {
    		throw new IllegalArgumentException("point element is missing HAE attribute.");
    	}
    	String strLE = pointElement.getAttribute(POINTLE);
    	if (strLE == "") {
    		throw new IllegalArgumentException("point element is missing linear error attribute.");
    	}
    	String strCE = pointElement.getAttribute(POINTCE);
    	if (strCE == "") {
    		throw new IllegalArgumentException("point element is missing circular error attribute.");
    	}
    	
    	// Setters run only after every attribute has been read. An out-of-range latitude or
    	// longitude, or a negative error, throws IllegalArgumentException. Non-numeric text throws
    	// NumberFormatException, which is a subclass of IllegalArgumentException.
    	newPoint.setLatitude(Double.parseDouble(strLat));
    	newPoint.setLongitude(Double.parseDouble(strLon));
    	newPoint.setHAE(Double.parseDouble(strHAE));
    	newPoint.setCircularError(Double.parseDouble(strCE));
    	newPoint.setLinearError(Double.parseDouble(strLE));
    	return newPoint;
    }
    
	@Override
    public boolean equals(Object obj){
		if (obj == null || !(obj instanceof CotPoint)) {
			return false;
		}
		CotPoint p = (CotPoint) obj;
		
		// Longitudes that differ by 360 also match, so -180 and 180 compare equal. Error bounds
		// are compared too, so two points at the same place with different errors are not equal.
		if (Math.abs(latitude - p.latitude) < EPSILON &&
				(Math.abs(longitude-p.longitude) < EPSILON || Math.abs(Math.abs(longitude-p.longitude)-360) < EPSILON) &&
				Math.abs(hae - p.hae) < EPSILON &&
				Math.abs(circularError - p.circularError) < EPSILON &&
				Math.abs(linearError - p.linearError) < EPSILON) {
			return true;
		}
		return false;
    }
	@Override
    public int hashCode(){
		// equals() matches values that differ by less than EPSILON, and longitudes 360 apart, so
		// chains of equal points join every value; only a constant hash agrees with it.
		return 59;
    }
}
