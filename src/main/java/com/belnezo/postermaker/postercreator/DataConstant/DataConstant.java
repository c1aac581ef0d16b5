/*
 * Builds the fixed lists of choices offered for poster content: font file names, background image
 * and colour drawables, sticker and themed banner drawables, and hex colour swatches. One static
 * initializer fills all nine lists when the JVM first initializes the class, so every field is
 * non-null before any outside code can read it. Entries are wrapped in Item, either from a name
 * string or from an R.drawable resource id, or in ColorPickerModel from a hex string. The fields
 * are public, static, non-final and hold mutable lists, so a change any caller makes is seen by
 * every other reader while the class stays loaded.
 */
package com.belnezo.postermaker.postercreator.DataConstant;

import com.belnezo.postermaker.postercreator.DataModel.ColorPickerModel;
import com.belnezo.postermaker.postercreator.Item;
import com.belnezo.postermaker.postercreator.R;

import java.util.ArrayList;

/**
 * Declares no instance state, so all use goes through the static fields, and an object made with
 * the default constructor carries nothing.
 */
public class DataConstant {
    /**
     * Font choices, each an Item built from a file-name string rather than a resource id, so a
     * name here must match the font file exactly, extension included.
     */
    public static ArrayList<Item> typeface;
    /**
     * Background pictures held as Items wrapping int drawable ids; readers get the id back through
     * Item, not a decoded image.
     */
    public static ArrayList<Item> bg_images;
    /**
     * Plain-colour backgrounds, but stored as drawable resource ids like the images, not as colour
     * values; the hex-string colours live in color_pickers instead.
     */
    public static ArrayList<Item> bg_colors;
    /**
     * Sticker drawables, made of one run of banner resources followed by one run of s resources in
     * the same list.
     */
    public static ArrayList<Item> sales_stickers;
    public static ArrayList<Item> love_banner;
    /**
     * Birthday-themed drawables under the field name as spelled here; it mixes b and deco
     * resources, so callers cannot assume one naming pattern.
     */
    public static ArrayList<Item> bithday_banner;
    public static ArrayList<Item> education_banner;
    public static ArrayList<Item> flower_banner;
    /**
     * Colour swatches, the only list whose element type is ColorPickerModel instead of Item.
     */
    public static ArrayList<ColorPickerModel> color_pickers;


    static {
        // Each list is created and filled in its own block; no block reads another list, so moving
        // whole blocks changes nothing, while reordering lines inside a block shifts the index of
        // every later entry.
        typeface = new ArrayList<Item>();
        // Holds 31 entries, kept in insertion order: index 0 is AlexBrush-Regular.ttf and index 10
        // is Fyodor-Bold.ttf, ten lines further down.
        typeface.add(new Item("AlexBrush-Regular.ttf"));
        typeface.add(new Item("cmunbx.ttf"));
        typeface.add(new Item("SportingGrotesque-Regular.otf"));
        typeface.add(new Item("GreatVibes-Regular.otf"));
        typeface.add(new Item("Allura-Regular.otf"));
        typeface.add(new Item("Auca.otf"));
        typeface.add(new Item("DeGerm_LoCase.ttf"));
        typeface.add(new Item("Elisabethische.ttf"));
        typeface.add(new Item("engry.otf"));
        typeface.add(new Item("FascinateInline-Regular.ttf"));
        typeface.add(new Item("Fyodor-Bold.ttf"));
        typeface.add(new Item("Fyodor-BoldCondensed.ttf"));
        typeface.add(new Item("Fyodor-BoldCondensedOblique.ttf"));
        typeface.add(new Item("Fyodor-BoldExpanded.ttf"));
        typeface.add(new Item("Fyodor-BoldExpandedOblique.ttf"));
        typeface.add(new Item("Fyodor-BoldOblique.ttf"));
        typeface.add(new Item("Jomhuria-Regular.ttf"));
        typeface.add(new Item("Justus-Bold.ttf"));
        typeface.add(new Item("Justus-Italic.ttf"));
        typeface.add(new Item("Justus-ItalicOldstyle.ttf"));
        typeface.add(new Item("Justus-Oldstyle.ttf"));
        typeface.add(new Item("Justus-Roman.ttf"));
        typeface.add(new Item("Justus-Versalitas.ttf"));
        typeface.add(new Item("KJV1611.otf"));
        typeface.add(new Item("Oxygen-Sans-Bold.otf"));
        typeface.add(new Item("Oxygen-Sans-Bold-Oblique.otf"));
        typeface.add(new Item("Oxygen-Sans-Book.otf"));
        typeface.add(new Item("Oxygen-Sans-Book-Oblique.otf"));
        typeface.add(new Item("Carlito-Regular.ttf"));
        typeface.add(new Item("DancingScript-Regular.ttf"));
        typeface.add(new Item("miamanueva.ttf"));


        // Holds 28 entries whose resource number does not match the position; for example bg2,
        // bg4, bg5 and bg6 take indices 0 to 3, so bg1 sits at index 4.
        bg_images = new ArrayList<Item>();
        // R.drawable fields are ints generated by the Android build from the drawable resources,
        // so renaming or deleting a resource makes this line fail to compile rather than fail at
        // run time.
        bg_images.add(new Item(R.drawable.bg2));
        bg_images.add(new Item(R.drawable.bg4));
        bg_images.add(new Item(R.drawable.bg5));
        bg_images.add(new Item(R.drawable.bg6));
        bg_images.add(new Item(R.drawable.bg1));
        bg_images.add(new Item(R.drawable.bg8));
        bg_images.add(new Item(R.drawable.bg9));
        bg_images.add(new Item(R.drawable.bg3));
        bg_images.add(new Item(R.drawable.bg4));
        bg_images.add(new Item(R.drawable.bg14));
        bg_images.add(new Item(R.drawable.bg15));
        bg_images.add(new Item(R.drawable.bg16));
        bg_images.add(new Item(R.drawable.bg17));
        bg_images.add(new Item(R.drawable.bg18));
        bg_images.add(new Item(R.drawable.bg19));
        bg_images.add(new Item(R.drawable.bg20));
        bg_images.add(new Item(R.drawable.bg21));
        bg_images.add(new Item(R.drawable.bg22));
        bg_images.add(new Item(R.drawable.bg23));
        bg_images.add(new Item(R.drawable.bg24));
        bg_images.add(new Item(R.drawable.bg25));
        bg_images.add(new Item(R.drawable.bg26));
        bg_images.add(new Item(R.drawable.bg27));
        bg_images.add(new Item(R.drawable.bg28));
        bg_images.add(new Item(R.drawable.bg29));
        bg_images.add(new Item(R.drawable.bg30));
        bg_images.add(new Item(R.drawable.bg31));
        bg_images.add(new Item(R.drawable.bg32));

        // Holds 15 entries in numeric order, so resource cN sits at index N minus 1; c1 is index 0
        // and c15 is index 14.
        bg_colors = new ArrayList<Item>();
        bg_colors.add(new Item(R.drawable.c1));
        bg_colors.add(new Item(R.drawable.c2));
        bg_colors.add(new Item(R.drawable.c3));
        bg_colors.add(new Item(R.drawable.c4));
        bg_colors.add(new Item(R.drawable.c5));
        bg_colors.add(new Item(R.drawable.c6));
        bg_colors.add(new Item(R.drawable.c7));
        bg_colors.add(new Item(R.drawable.c8));
        bg_colors.add(new Item(R.drawable.c9));
        bg_colors.add(new Item(R.drawable.c10));
        bg_colors.add(new Item(R.drawable.c11));
        bg_colors.add(new Item(R.drawable.c12));
        bg_colors.add(new Item(R.drawable.c13));
        bg_colors.add(new Item(R.drawable.c14));
        bg_colors.add(new Item(R.drawable.c15));

        // The banner run has 32 entries, but its numbering skips values, so position and number
        // drift apart: banner1 to banner9 are indices 0 to 8, banner11 is index 9, and banner20 is
        // index 16.
        sales_stickers = new ArrayList<Item>();
        sales_stickers.add(new Item(R.drawable.banner1));
        sales_stickers.add(new Item(R.drawable.banner2));
        sales_stickers.add(new Item(R.drawable.banner3));
        sales_stickers.add(new Item(R.drawable.banner4));
        sales_stickers.add(new Item(R.drawable.banner5));
        sales_stickers.add(new Item(R.drawable.banner6));
        sales_stickers.add(new Item(R.drawable.banner7));
        sales_stickers.add(new Item(R.drawable.banner8));
        sales_stickers.add(new Item(R.drawable.banner9));
        sales_stickers.add(new Item(R.drawable.banner11));
        sales_stickers.add(new Item(R.drawable.banner12));
        sales_stickers.add(new Item(R.drawable.banner13));
        sales_stickers.add(new Item(R.drawable.banner14));
        sales_stickers.add(new Item(R.drawable.banner15));
        sales_stickers.add(new Item(R.drawable.banner16));
        sales_stickers.add(new Item(R.drawable.banner17));
        sales_stickers.add(new Item(R.drawable.banner20));
        sales_stickers.add(new Item(R.drawable.banner21));
        sales_stickers.add(new Item(R.drawable.banner22));
        sales_stickers.add(new Item(R.drawable.banner23));
        sales_stickers.add(new Item(R.drawable.banner24));
        sales_stickers.add(new Item(R.drawable.banner25));
        sales_stickers.add(new Item(R.drawable.banner26));
        sales_stickers.add(new Item(R.drawable.banner27));
        sales_stickers.add(new Item(R.drawable.banner28));
        sales_stickers.add(new Item(R.drawable.banner29));
        sales_stickers.add(new Item(R.drawable.banner30));
        sales_stickers.add(new Item(R.drawable.banner31));
        sales_stickers.add(new Item(R.drawable.banner32));
        sales_stickers.add(new Item(R.drawable.banner33));
        sales_stickers.add(new Item(R.drawable.banner34));
        sales_stickers.add(new Item(R.drawable.banner35));

        // The s run is appended straight after the banners, so s1 is index 32 and s6 is index 37,
        // giving 38 entries in total; any banner added above these lines pushes all s entries one
        // index later.
        sales_stickers.add(new Item(R.drawable.s1));
        sales_stickers.add(new Item(R.drawable.s2));
        sales_stickers.add(new Item(R.drawable.s3));
        sales_stickers.add(new Item(R.drawable.s4));
        sales_stickers.add(new Item(R.drawable.s5));
        sales_stickers.add(new Item(R.drawable.s6));


        // Holds 11 entries in numeric order, so loveN sits at index N minus 1.
        love_banner = new ArrayList<Item>();
        love_banner.add(new Item(R.drawable.love1));
        love_banner.add(new Item(R.drawable.love2));
        love_banner.add(new Item(R.drawable.love3));
        love_banner.add(new Item(R.drawable.love4));
        love_banner.add(new Item(R.drawable.love5));
        love_banner.add(new Item(R.drawable.love6));
        love_banner.add(new Item(R.drawable.love7));
        love_banner.add(new Item(R.drawable.love8));
        love_banner.add(new Item(R.drawable.love9));
        love_banner.add(new Item(R.drawable.love10));
        love_banner.add(new Item(R.drawable.love11));


        // Holds 21 entries in three runs: b1 to b15 at indices 0 to 14, three deco resources at 15
        // to 17, then b16 to b18 at 18 to 20.
        bithday_banner = new ArrayList<Item>();
        bithday_banner.add(new Item(R.drawable.b1));
        bithday_banner.add(new Item(R.drawable.b2));
        bithday_banner.add(new Item(R.drawable.b3));
        bithday_banner.add(new Item(R.drawable.b4));
        bithday_banner.add(new Item(R.drawable.b5));
        bithday_banner.add(new Item(R.drawable.b6));
        bithday_banner.add(new Item(R.drawable.b7));
        bithday_banner.add(new Item(R.drawable.b8));
        bithday_banner.add(new Item(R.drawable.b9));
        bithday_banner.add(new Item(R.drawable.b10));
        bithday_banner.add(new Item(R.drawable.b11));
        bithday_banner.add(new Item(R.drawable.b12));
        bithday_banner.add(new Item(R.drawable.b13));
        bithday_banner.add(new Item(R.drawable.b14));
        bithday_banner.add(new Item(R.drawable.b15));

        // The deco entries sit between the two b runs, so bN maps to index N minus 1 only up to
        // b15.
        bithday_banner.add(new Item(R.drawable.deco1));
        bithday_banner.add(new Item(R.drawable.deco5));
        bithday_banner.add(new Item(R.drawable.deco6));

        // From here the offset changes because of the three deco entries: b16 is index 18, so each
        // later bN is at index N plus 2.
        bithday_banner.add(new Item(R.drawable.b16));
        bithday_banner.add(new Item(R.drawable.b17));
        bithday_banner.add(new Item(R.drawable.b18));

        // Holds 6 entries whose numbers skip, so flower1 is index 0 and flower4 is index 1; the
        // list is created after bithday_banner even though its field is declared later, which has
        // no effect because no list depends on another.
        flower_banner = new ArrayList<Item>();

        flower_banner.add(new Item(R.drawable.flower1));
        flower_banner.add(new Item(R.drawable.flower4));
        flower_banner.add(new Item(R.drawable.flower5));
        flower_banner.add(new Item(R.drawable.flower6));
        flower_banner.add(new Item(R.drawable.flower7));
        flower_banner.add(new Item(R.drawable.flower8));

        // Holds 8 entries drawn from two resource name patterns, education and edu, placed in that
        // order; edu1 is index 5.
        education_banner = new ArrayList<Item>();

        education_banner.add(new Item(R.drawable.education1));
        education_banner.add(new Item(R.drawable.education2));
        education_banner.add(new Item(R.drawable.education4));
        education_banner.add(new Item(R.drawable.education7));
        education_banner.add(new Item(R.drawable.education8));
        education_banner.add(new Item(R.drawable.edu1));
        education_banner.add(new Item(R.drawable.edu3));
        education_banner.add(new Item(R.drawable.edu4));

        // Holds 111 entries, each a string of a hash sign followed by six hex digits in red,
        // green, blue order with no alpha pair; for example "#ff0000" gives red ff, which is 255,
        // and green and blue 00, which is 0.
        color_pickers = new ArrayList<ColorPickerModel>();
        // The first run of nine entries, indices 0 to 8, ends before the blank line; the blank
        // line does not affect positions.
        color_pickers.add(new ColorPickerModel("#ffcccc"));
        color_pickers.add(new ColorPickerModel("#ff3333"));
        color_pickers.add(new ColorPickerModel("#ff0000"));
        color_pickers.add(new ColorPickerModel("#e60000"));
        color_pickers.add(new ColorPickerModel("#990000"));
        color_pickers.add(new ColorPickerModel("#800000"));
        color_pickers.add(new ColorPickerModel("#4d0000"));
        color_pickers.add(new ColorPickerModel("#660000"));
        color_pickers.add(new ColorPickerModel("#1a0000"));

        // The second run starts at index 9 with "#ff80aa" and continues through 102 entries, so
        // its entries take indices 9 to 110.
        color_pickers.add(new ColorPickerModel("#ff80aa"));
        color_pickers.add(new ColorPickerModel("#ff6699"));
        color_pickers.add(new ColorPickerModel("#ff3377"));
        color_pickers.add(new ColorPickerModel("#ff0055"));
        color_pickers.add(new ColorPickerModel("#e6004c"));
        color_pickers.add(new ColorPickerModel("#cc0044"));
        color_pickers.add(new ColorPickerModel("#b3003b"));
        color_pickers.add(new ColorPickerModel("#80002a"));
        color_pickers.add(new ColorPickerModel("#3366ff"));
        color_pickers.add(new ColorPickerModel("#1a53ff"));
        color_pickers.add(new ColorPickerModel("#0039e6"));
        color_pickers.add(new ColorPickerModel("#0033cc"));
        color_pickers.add(new ColorPickerModel("#002699"));
        color_pickers.add(new ColorPickerModel("#001a66"));
        color_pickers.add(new ColorPickerModel("#00134d"));
        color_pickers.add(new ColorPickerModel("#009900"));
        color_pickers.add(new ColorPickerModel("#008000"));
        color_pickers.add(new ColorPickerModel("#99ff99"));
        color_pickers.add(new ColorPickerModel("#666600"));
        color_pickers.add(new ColorPickerModel("#ffff00"));
        color_pickers.add(new ColorPickerModel("#cc0052"));
        color_pickers.add(new ColorPickerModel("#b30047"));
        color_pickers.add(new ColorPickerModel("#800033"));
        color_pickers.add(new ColorPickerModel("#4d001f"));
        color_pickers.add(new ColorPickerModel("#8c8c8c"));
        color_pickers.add(new ColorPickerModel("#808080"));
        color_pickers.add(new ColorPickerModel("#333333"));
        color_pickers.add(new ColorPickerModel("#6600cc"));
        color_pickers.add(new ColorPickerModel("#5900b3"));
        color_pickers.add(new ColorPickerModel("#330066"));
        color_pickers.add(new ColorPickerModel("#000080"));
        color_pickers.add(new ColorPickerModel("#4d004d"));
        color_pickers.add(new ColorPickerModel("#990099"));
        color_pickers.add(new ColorPickerModel("#330033"));
        color_pickers.add(new ColorPickerModel("#1a001a"));
        color_pickers.add(new ColorPickerModel("#602060"));
        color_pickers.add(new ColorPickerModel("#391339"));
        color_pickers.add(new ColorPickerModel("#00ffff"));
        color_pickers.add(new ColorPickerModel("#00e6e6"));
        color_pickers.add(new ColorPickerModel("#2d8659"));
        color_pickers.add(new ColorPickerModel("#206040"));
        color_pickers.add(new ColorPickerModel("#194d33"));
        color_pickers.add(new ColorPickerModel("#133926"));
        color_pickers.add(new ColorPickerModel("#600080"));
        color_pickers.add(new ColorPickerModel("#cc33ff"));
        color_pickers.add(new ColorPickerModel("#993366"));
        color_pickers.add(new ColorPickerModel("#660066"));
        color_pickers.add(new ColorPickerModel("#9900cc"));
        color_pickers.add(new ColorPickerModel("#9900ff"));
        color_pickers.add(new ColorPickerModel("#6600cc"));
        color_pickers.add(new ColorPickerModel("#666699"));
        color_pickers.add(new ColorPickerModel("#333399"));
        color_pickers.add(new ColorPickerModel("#000066"));
        color_pickers.add(new ColorPickerModel("#0000cc"));
        color_pickers.add(new ColorPickerModel("#000099"));
        color_pickers.add(new ColorPickerModel("#003399"));
        color_pickers.add(new ColorPickerModel("#3366cc"));
        color_pickers.add(new ColorPickerModel("#006666"));
        color_pickers.add(new ColorPickerModel("#339966"));
        color_pickers.add(new ColorPickerModel("#339933"));
        color_pickers.add(new ColorPickerModel("#006600"));
        color_pickers.add(new ColorPickerModel("#00ff00"));
        color_pickers.add(new ColorPickerModel("#003300"));
        color_pickers.add(new ColorPickerModel("#336600"));
        color_pickers.add(new ColorPickerModel("#333300"));
        color_pickers.add(new ColorPickerModel("#666633"));
        color_pickers.add(new ColorPickerModel("#999966"));
        color_pickers.add(new ColorPickerModel("#996633"));
        color_pickers.add(new ColorPickerModel("#663300"));
        color_pickers.add(new ColorPickerModel("#996600"));
        color_pickers.add(new ColorPickerModel("#cc3300"));
        color_pickers.add(new ColorPickerModel("#993300"));
        color_pickers.add(new ColorPickerModel("#990000"));
        color_pickers.add(new ColorPickerModel("#ff0000"));
        color_pickers.add(new ColorPickerModel("#ff3300"));
        color_pickers.add(new ColorPickerModel("#ff9900"));
        color_pickers.add(new ColorPickerModel("#cc9900"));
        color_pickers.add(new ColorPickerModel("#ffff00"));
        color_pickers.add(new ColorPickerModel("#99cc00"));
        color_pickers.add(new ColorPickerModel("#ffff99"));
        color_pickers.add(new ColorPickerModel("#ffffcc"));
        color_pickers.add(new ColorPickerModel("#ffffff"));
        color_pickers.add(new ColorPickerModel("#00ff00"));
        color_pickers.add(new ColorPickerModel("#00cc66"));
        color_pickers.add(new ColorPickerModel("#00ff99"));
        color_pickers.add(new ColorPickerModel("#0099ff"));
        color_pickers.add(new ColorPickerModel("#0066ff"));
        color_pickers.add(new ColorPickerModel("#3333cc"));
        color_pickers.add(new ColorPickerModel("#333399"));
        color_pickers.add(new ColorPickerModel("#0000ff"));
        color_pickers.add(new ColorPickerModel("#0033cc"));
        color_pickers.add(new ColorPickerModel("#0066cc"));
        color_pickers.add(new ColorPickerModel("#00ccff"));
        color_pickers.add(new ColorPickerModel("#00cc99"));
        color_pickers.add(new ColorPickerModel("#ff0066"));
        color_pickers.add(new ColorPickerModel("#e600e6"));
        color_pickers.add(new ColorPickerModel("#ccccff"));
        color_pickers.add(new ColorPickerModel("#cc99ff"));
        color_pickers.add(new ColorPickerModel("#66ccff"));
        color_pickers.add(new ColorPickerModel("#4dff4d"));
        color_pickers.add(new ColorPickerModel("#ff3399"));
        // This is the final entry, at index 110; anything added after it becomes index 111, while
        // anything inserted above shifts every later swatch by one.
        color_pickers.add(new ColorPickerModel("#9933ff"));

    }

}
