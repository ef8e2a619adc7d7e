package mil.af.cursorOnTarget;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Converts heights between mean sea level (MSL) and height above the WGS84
 * ellipsoid (HAE) with the EGM96 geoid: HAE = MSL + N(lat, lon).<br>
 * N is interpolated bilinearly in the NGA's EGM96 15-minute grid, the resource
 * /egm96_15.gtx, which is read once when this class loads.
 */
class Convert {

    private static final String GRID_RESOURCE = "/egm96_15.gtx"; //$NON-NLS-1$

    // GTX header: south edge, west edge, latitude and longitude steps in degrees,
    // then the grid size. Rows run south to north, columns west to east.
    private static final double SOUTH;
    private static final double WEST;
    private static final double LAT_STEP;
    private static final double LON_STEP;
    private static final int ROWS;
    private static final int COLUMNS;
    /** Geoid heights N in meters, row after row. */
    private static final float[] GEOID;

    static {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(
                Convert.class.getResourceAsStream(GRID_RESOURCE)))) {
            SOUTH = in.readDouble();
            WEST = in.readDouble();
            LAT_STEP = in.readDouble();
            LON_STEP = in.readDouble();
            ROWS = in.readInt();
            COLUMNS = in.readInt();
            GEOID = new float[ROWS * COLUMNS];
            for (int i = 0; i < GEOID.length; i++) {
                GEOID[i] = in.readFloat();
            }
        } catch (IOException e) {
            throw new IllegalStateException("Could not read " + GRID_RESOURCE, e); //$NON-NLS-1$
        }
    }

    /**
     * @return the EGM96 geoid height N in meters at the point.
     */
    private static double geoidHeight(double lat, double lon) {
        double row = (lat - SOUTH) / LAT_STEP;
        double column = (lon - WEST) / LON_STEP;
        // The northernmost latitude falls in the last cell, at its top edge.
        int row0 = Math.min((int) Math.floor(row), ROWS - 2);
        int column0 = (int) Math.floor(column);
        double rowFraction = row - row0;
        double columnFraction = column - column0;
        // Longitudes wrap, so 180 is the column of -180.
        column0 = Math.floorMod(column0, COLUMNS);
        int column1 = (column0 + 1) % COLUMNS;

        double south = GEOID[row0 * COLUMNS + column0] * (1 - columnFraction)
                + GEOID[row0 * COLUMNS + column1] * columnFraction;
        double north = GEOID[(row0 + 1) * COLUMNS + column0] * (1 - columnFraction)
                + GEOID[(row0 + 1) * COLUMNS + column1] * columnFraction;
        return south * (1 - rowFraction) + north * rowFraction;
    }

    static double mslToHae(double lat, double lon, double msl) {
        return msl + geoidHeight(lat, lon);
    }

    static double haeToMsl(double lat, double lon, double hae) {
        return hae - geoidHeight(lat, lon);
    }
}
