/*
 * Loads the body-part map from the bodyParts.json asset with Gson, keeps it in a static cache and
 * answers lookups on it. The JSON is a list of levels, each holding front or back LevelItems that
 * in turn hold BodyParts whose outlines are lists of BodyPoints. The four lookup helpers each call
 * getInstance first, so the first lookup triggers the asset read. Selections travel as
 * SimpleBodyPart (id, side, front/back) and are resolved back to a LevelItem or BodyPart.
 * LevelItem, BodyPart and BodyPoint can also be passed between Android components as Parcels, and
 * Polygon supplies the hit test for a tapped point.
 */
package io.tordetec.imitowound.utils.bodypicker;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import io.tordetec.imitowound.utils.LocalizationUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Body {

    /**
     * Filled by Gson from the JSON fields of the same names; the private constructor leaves object
     * creation to Gson.
     */
    public String level;
    public String levelName;
    public List<LevelItem> levelItems;

    /**
     * Parsed list shared by all callers once loaded; if the asset read fails, Gson receives a null
     * string, the field stays null and the next call tries again.
     */
    private static List<Body> body;
    /**
     * Id that marks a selection of a whole front or back figure rather than one part; both
     * resolving lookups treat it specially.
     */
    private static final int TORDETEC_BODY_PART_ID_WHOLE_BODY = 1;

    private Body() {
    }

    public static List<Body> getInstance(Context context) {
        // Only the first successful call reads and parses the asset; later calls return the same
        // list object, so a caller that modifies it changes it for everyone.
        if (body == null) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic List<Body> type at runtime, so
            // Gson builds Body objects instead of generic maps.
            Type type = new TypeToken<List<Body>>() {
            }.getType();
            body = gson.fromJson(loadJSONFromAsset(context), type);
        }
        return body;
    }

    /**
     * Reads the asset into one buffer and decodes it as UTF-8; an IOException is logged and turned
     * into a null return instead of being thrown.
     */
    public static String loadJSONFromAsset(Context context) {
        String json = null;
        try {
            InputStream is = context.getAssets().open("bodyParts.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    public static LevelItem getBodyItem(Context context, SimpleBodyPart simpleBodyPart) {
        List<Body> bodies = getInstance(context);
        // A whole-body id with an UNDEFINED side goes straight to the first level, whose item 0 is
        // taken as the front figure and item 1 as the back, so the asset must keep that order.
        // Both frontBackSide and leftRightSide must be non-null here, because this method does not
        // default them as getSelectedPath does.
        if (simpleBodyPart.frontBackSide.equals("FRONT") && simpleBodyPart.leftRightSide.name().equals(Sides.UNDEFINED.name()) && simpleBodyPart.tordetecBodyPartId == TORDETEC_BODY_PART_ID_WHOLE_BODY) {
            return bodies.get(0).levelItems.get(0);
        } else if (simpleBodyPart.frontBackSide.equals("BACK") && simpleBodyPart.leftRightSide.name().equals(Sides.UNDEFINED.name()) && simpleBodyPart.tordetecBodyPartId == TORDETEC_BODY_PART_ID_WHOLE_BODY) {
            return bodies.get(0).levelItems.get(1);
        } else {

            // Otherwise it returns the first level item, across all levels in order, that holds a
            // part with the same id and side. Because the face test uses endsWith, the item's
            // frontBackSide only has to end with the requested value. It returns null when nothing
            // matches.
            for (int level = 0; level < bodies.size(); level++) {
                Body body = bodies.get(level);
                for (LevelItem levelItem : body.levelItems) {
                    for (BodyPart bodyPart : levelItem.bodyParts) {
                        if (levelItem.frontBackSide.endsWith(simpleBodyPart.frontBackSide) && simpleBodyPart.leftRightSide.equals(bodyPart.left_right_side) && bodyPart.id == (simpleBodyPart.tordetecBodyPartId)) {
                            return levelItem;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Flattens the levels into a new list in level order; the items in it are the cached objects,
     * not copies.
     */
    public static List<LevelItem> getAllLevelItems(Context context) {
        List<LevelItem> bodyParts = new ArrayList<>();
        for (Body body : getInstance(context)) {
            bodyParts.addAll(body.levelItems);
        }
        return bodyParts;
    }

    public static List<BodyPart> getBodyAllParts(Context context) {
        List<BodyPart> bodyParts = new ArrayList<>();
        for (Body body : getInstance(context)) {

            for (LevelItem levelItem : body.levelItems) {
                bodyParts.addAll(levelItem.bodyParts);
            }
        }
        return bodyParts;
    }

    /**
     * Resolves a selection to a BodyPart. A missing side or face is defaulted to UNDEFINED or
     * FRONT on the caller's own object, so the argument is changed as a side effect.
     */
    public static BodyPart getSelectedPath(Context context, SimpleBodyPart simpleBodyPart) {
        if (simpleBodyPart.leftRightSide == null) {
            simpleBodyPart.leftRightSide = Sides.UNDEFINED;
        }

        if (simpleBodyPart.frontBackSide == null) {
            simpleBodyPart.frontBackSide = "FRONT";
        }

        List<Body> bodies = getInstance(context);

        try {
            // For the whole-body id no stored part exists, so a new BodyPart is assembled from the
            // first-level item with the same face, copying its hashtag data; it carries no
            // position or boundingPoints. An exception here is only logged, and then, as when no
            // face matches, the general search below runs.
            if (simpleBodyPart.tordetecBodyPartId == TORDETEC_BODY_PART_ID_WHOLE_BODY) {
                for (LevelItem levelItem : bodies.get(0).levelItems) {
                    if (levelItem.frontBackSide.equals(simpleBodyPart.frontBackSide)) {

                        BodyPart part = new BodyPart();
                        part.id = simpleBodyPart.tordetecBodyPartId;
                        part.left_right_side = simpleBodyPart.leftRightSide;
                        part.htgroup = levelItem.getHtGroup();
                        part.hashtag_en = levelItem.getHashtagEn();
                        part.hashtag_de = levelItem.getHashtagDe();
                        part.hashtag_fr = levelItem.getHashtagFr();

                        return part;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Scans exactly levels 0 through 9, so the asset must hold at least ten levels. A part
        // whose face, side and id all match is returned as the cached instance itself, and null
        // means no match.
        for (int level = 0; level <= 9; level++) {
            Body body = bodies.get(level);
            for (LevelItem levelItem : body.levelItems) {
                if (levelItem.frontBackSide.equals(simpleBodyPart.frontBackSide)) {
                    for (BodyPart bodyPart : levelItem.bodyParts) {
                        if (bodyPart.left_right_side.equals(simpleBodyPart.leftRightSide) && bodyPart.id == simpleBodyPart.tordetecBodyPartId) {
                            return bodyPart;
                        }
                    }
                }
            }
        }
        return null;
    }

    public static class SimpleBodyPart implements Serializable {
        @Expose
        public int tordetecBodyPartId;
        @Expose
        public Sides leftRightSide;
        @Expose
        public String frontBackSide;

        public SimpleBodyPart() {
        }

        /**
         * With a selected part, its id and side are copied. With none, the selection means the
         * whole level item, so the id is parsed from wholeLevelItemSelectionId (a non-numeric
         * value throws NumberFormatException) and the side is UNDEFINED. The face always comes
         * from levelItem, which must be non-null.
         */
        public SimpleBodyPart(LevelItem levelItem, BodyPart selectedBodyPart) {
            if (selectedBodyPart != null) {
                tordetecBodyPartId = selectedBodyPart.id;
                leftRightSide = selectedBodyPart.left_right_side;
            } else {
                tordetecBodyPartId = Integer.parseInt(levelItem.wholeLevelItemSelectionId);
                leftRightSide = Sides.UNDEFINED;
            }
            frontBackSide = levelItem.frontBackSide;
        }
    }

    /**
     * One entry of a level as read from JSON, carrying its parts plus hashtag fields;
     * getSelectedPath copies those fields into a synthesized whole-body part.
     */
    public static class LevelItem implements Parcelable {
        public String frontBackSide;
        public String fullImageName;
        public String wholeLevelItemSelectionId;
        public String fullImageSelectedName;
        public String leftLableText;
        public String rightLableText;
        public List<BodyPart> bodyParts;
        public int htgroup;
        public String hashtag_en;
        public String hashtag_de;
        public String hashtag_fr;

        public LevelItem() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.frontBackSide);
            dest.writeString(this.fullImageName);
            dest.writeString(this.wholeLevelItemSelectionId);
            dest.writeString(this.fullImageSelectedName);
            dest.writeString(this.leftLableText);
            dest.writeString(this.rightLableText);
            // Written as a typed list, so each BodyPart is flattened through its own
            // writeToParcel.
            dest.writeTypedList(this.bodyParts);
            dest.writeInt(this.htgroup);
            dest.writeString(this.hashtag_en);
            dest.writeString(this.hashtag_de);
            dest.writeString(this.hashtag_fr);
        }

        protected LevelItem(Parcel in) {
            this.frontBackSide = in.readString();
            this.fullImageName = in.readString();
            this.wholeLevelItemSelectionId = in.readString();
            this.fullImageSelectedName = in.readString();
            this.leftLableText = in.readString();
            this.rightLableText = in.readString();
            // Rebuilds the parts through BodyPart.CREATOR, matching writeTypedList above.
            this.bodyParts = in.createTypedArrayList(BodyPart.CREATOR);
            this.htgroup = in.readInt();
            this.hashtag_en = in.readString();
            this.hashtag_de = in.readString();
            this.hashtag_fr = in.readString();
        }

        public static final Creator<LevelItem> CREATOR = new Creator<LevelItem>() {
            @Override
            public LevelItem createFromParcel(Parcel source) {
                return new LevelItem(source);
            }

            @Override
            public LevelItem[] newArray(int size) {
                return new LevelItem[size];
            }
        };

        public int getHtGroup() {
            return htgroup;
        }

        public String getHashtagEn() {
            return hashtag_en;
        }

        public String getHashtagDe() {
            return hashtag_de;
        }

        public String getHashtagFr() {
            return hashtag_fr;
        }

        public void setHtGroup(int htgroup) {
            this.htgroup = htgroup;
        }

        public void setHashtagEn(String hashtag_en) {
            this.hashtag_en = hashtag_en;
        }

        public void setHashtagDe(String hashtag_de) {
            this.hashtag_de = hashtag_de;
        }

        public void setHashtagFr(String hashtag_fr) {
            this.hashtag_fr = hashtag_fr;
        }
    }

    /**
     * A selectable region of a level item, outlined by boundingPoints; the Polygon built from them
     * is cached in the polygon field, which is not parcelled.
     */
    public static class BodyPart implements Parcelable {
        public int id;
        public String name;
        public Sides left_right_side;
        public String image_name;
        public BodyPoint position;
        public String sublevel;
        public List<BodyPoint> boundingPoints;
        private Polygon polygon;
        public int htgroup;
        public String hashtag_en;
        public String hashtag_de;
        public String hashtag_fr;

        public BodyPart() {
        }

        // Combines the part id with its side so left and right parts get distinct ids.
        public int getUnicId() {
            // Example: id 5 with side RIGHT (ordinal 1) gives 5 | 256 = 261, while LEFT (ordinal
            // 0) keeps 5. Ids must stay below 256 so they don't overlap the side bits, and a null
            // side throws.
            return id | (left_right_side.ordinal() << 8);
        }

        public Polygon toPolygon() {
            // Built once, on the first call, by truncating each float coordinate to int, so later
            // changes to boundingPoints, such as BodyPoint.scale, do not reach the cached polygon.
            // boundingPoints must be non-null.
            if (polygon == null) {
                int[] x = new int[boundingPoints.size()];
                int[] y = new int[boundingPoints.size()];

                for (int i = 0; i < boundingPoints.size(); i++) {
                    x[i] = (int) boundingPoints.get(i).x;
                    y[i] = (int) boundingPoints.get(i).y;
                }

                polygon = new Polygon(x, y, boundingPoints.size());
            }

            return polygon;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
            // The side is written as its ordinal, with -1 standing for null; the reader maps it
            // back through Sides.values(), so reordering the enum changes the meaning of parcelled
            // values.
            dest.writeInt(this.left_right_side == null ? -1 : this.left_right_side.ordinal());
            dest.writeString(this.image_name);
            // writeParcelable also records the class name, so the reader must pass a class loader,
            // unlike the typed list below.
            dest.writeParcelable(this.position, flags);
            dest.writeTypedList(this.boundingPoints);
            dest.writeString(this.sublevel);
            dest.writeInt(this.htgroup);
            dest.writeString(this.hashtag_en);
            dest.writeString(this.hashtag_de);
            dest.writeString(this.hashtag_fr);
        }

        protected BodyPart(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            int tmpLeft_right_side = in.readInt();
            this.left_right_side = tmpLeft_right_side == -1 ? null : Sides.values()[tmpLeft_right_side];
            this.image_name = in.readString();
            this.position = in.readParcelable(BodyPoint.class.getClassLoader());
            this.boundingPoints = in.createTypedArrayList(BodyPoint.CREATOR);
            this.sublevel = in.readString();
            this.htgroup = in.readInt();
            this.hashtag_en = in.readString();
            this.hashtag_de = in.readString();
            this.hashtag_fr = in.readString();
        }

        public static final Creator<BodyPart> CREATOR = new Creator<BodyPart>() {
            @Override
            public BodyPart createFromParcel(Parcel source) {
                return new BodyPart(source);
            }

            @Override
            public BodyPart[] newArray(int size) {
                return new BodyPart[size];
            }
        };

        public int getHtGroup() {
            return htgroup;
        }

        public String getHashtagEn() {
            return hashtag_en;
        }

        public String getHashtagDe() {
            return hashtag_de;
        }

        public String getHashtagFr() {
            return hashtag_fr;
        }

        public void setHtGroup(int htgroup) {
            this.htgroup = htgroup;
        }

        public void setHashtagEn(String hashtag_en) {
            this.hashtag_en = hashtag_en;
        }

        public void setHashtagDe(String hashtag_de) {
            this.hashtag_de = hashtag_de;
        }

        public void setHashtagFr(String hashtag_fr) {
            this.hashtag_fr = hashtag_fr;
        }
    }

    public static class BodyPoint implements Parcelable {
        public float x;
        public float y;

        public PointF toPointF() {
            return new PointF(x, y);
        }

        public Point toPoint() {
            // Truncates toward zero, so (2.9, -1.7) becomes (2, -1).
            return new Point((int) x, (int) y);
        }

        public void scale(float scale) {
            x = x * scale;
            y = y * scale;
        }

        /**
         * Scales before shifting: scale 2, dx 10, dy 5 turns (3, 4) into (16, 13).
         */
        public void scaleAndMove(float scale, float dx, float dy) {
            x = x * scale + dx;
            y = y * scale + dy;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(this.x);
            dest.writeFloat(this.y);
        }

        public BodyPoint() {
        }

        BodyPoint(Parcel in) {
            this.x = in.readFloat();
            this.y = in.readFloat();
        }

        public static final Parcelable.Creator<BodyPoint> CREATOR = new Parcelable.Creator<BodyPoint>() {
            @Override
            public BodyPoint createFromParcel(Parcel source) {
                return new BodyPoint(source);
            }

            @Override
            public BodyPoint[] newArray(int size) {
                return new BodyPoint[size];
            }
        };
    }

    /**
     * Picks the hashtag for the current app language; any language other than en, de or fr falls
     * back to the English hashtag.
     */
    public static String getHashtagByLanguage(BodyPart bodyPart) {
        String currentLanguage = LocalizationUtil.Companion.getCurrentLanguage();
        switch (currentLanguage) {
            case "en":
                return bodyPart.getHashtagEn();
            case "de":
                return bodyPart.getHashtagDe();
            case "fr":
                return bodyPart.getHashtagFr();
            default:
                return bodyPart.getHashtagEn();
        }
    }

    /**
     * Applies the same language rule as the BodyPart overload to a whole level item.
     */
    public static String getHashtagByLanguage(LevelItem bodyPart) {
        String currentLanguage = LocalizationUtil.Companion.getCurrentLanguage();
        switch (currentLanguage) {
            case "en":
                return bodyPart.getHashtagEn();
            case "de":
                return bodyPart.getHashtagDe();
            case "fr":
                return bodyPart.getHashtagFr();
            default:
                return bodyPart.getHashtagEn();
        }
    }

    /**
     * Point-in-polygon test over integer vertices; the arrays are kept as given, and polySides
     * sets how many vertices count.
     */
    public static class Polygon {
        private int[] polyX;
        private int[] polyY;
        private int polySides;

        public Polygon(int[] polyX, int[] polyY, int polySides) {
            this.polyX = polyX;
            this.polyY = polyY;
            this.polySides = polySides;
        }

        // Ray casting: counts edge crossings to the left of the point; an odd count means inside.
        public boolean contains(int x, int y) {
            boolean oddNodes = false;
            int j = polySides - 1;
            for (int i = 0; i < polySides; i++) {
                // The first test keeps only edges that cross the horizontal line at y, with one
                // end strictly below it and the other at or above, which also rules out a zero
                // divisor. The second works out where the edge meets that line and counts the edge
                // if that point is left of x. For the square (0,0),(10,0),(10,10),(0,10) and the
                // point (5,5), only the left edge crosses at x 0, giving one crossing, so the
                // point is inside.
                if ((polyY[i] < y && polyY[j] >= y || polyY[j] < y && polyY[i] >= y) && (polyX[i] + (float) (y - polyY[i]) / (polyY[j] - polyY[i]) * (polyX[j] - polyX[i]) < x)) {
                    oddNodes = !oddNodes;
                }
                // j trails i by one, so each step checks the edge from vertex j to vertex i,
                // starting with the closing edge from the last vertex to the first.
                j = i;
            }

            return oddNodes;
        }
    }

    public enum Sides {
        @SerializedName("LEFT")
        LEFT,
        @SerializedName("RIGHT")
        RIGHT,
        @SerializedName("UNDEFINED")
        UNDEFINED
    }
}
