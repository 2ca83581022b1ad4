/*
 * Builds the fixed, in-code lists of cake and frame templates from bundled asset names. Each
 * builder passes a name such as 0_8 to createTemplate, which derives the background and thumbnail
 * path. It then adds one ImageFrame whose image path comes from buildAssetPath with slot 0 and
 * whose x and y are literal values. Some builders also attach a preview drawable or mark the
 * template premium and locked. The two public methods call the builders in a fixed order and
 * return a new list of new Template objects on every call.
 */
package app.template;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import templates.Template;
import frames.ImageFrame;

import java.util.ArrayList;

/**
 * Declared abstract so it cannot be instantiated; every member is static and is reached through
 * the class itself.
 */
public abstract class TemplateCatalog {

    // Asset path of the image for the given frame slot of a template
    private static String buildAssetPath(String templateName, int frameIndex) {
        return "assets://" + "template" + "/" + templateName + "_" + frameIndex + ".webp";
    }

    // Creates a template whose background is loaded from the bundled assets
    private static Template createTemplate(String templateName) {
        Template template = new Template();
        String assetPath = "assets://" + "template" + "/" + templateName;
        template.setBackgroundPath(assetPath + "_bg.webp");
        template.setThumbPath(assetPath + "_bg.webp");
        // The stored name is the same string used to build the asset paths, so it must stay in
        // step with the file names in the template asset folder.
        template.setName(templateName);
        return template;
    }

    /**
     * Returns twelve cake templates in this call order, not numeric order: 1, 11, 13, 8, 9, 10,
     * then 2 through 7, with no 12. A template's position in the returned list follows these
     * calls, not the number in its name.
     */
    public static ArrayList createCakeTemplates() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(createCakeTemplate1());
        arrayList.add(createCakeTemplate11());
        arrayList.add(createCakeTemplate13());
        arrayList.add(createCakeTemplate8());
        arrayList.add(createCakeTemplate9());
        arrayList.add(createCakeTemplate10());
        arrayList.add(createCakeTemplate2());
        arrayList.add(createCakeTemplate3());
        arrayList.add(createCakeTemplate4());
        arrayList.add(createCakeTemplate5());
        arrayList.add(createCakeTemplate6());
        arrayList.add(createCakeTemplate7());
        return arrayList;
    }

    /**
     * Cake templates 1, 8, 9, 10, 11 and 13 set a preview drawable; builders 2 through 7 set none.
     */
    private static Template createCakeTemplate1() {
        Template createTemplate = createTemplate("0_1");
        createTemplate.setPreviewRes(R.drawable.ic_cake_prv_1);
        ImageFrame imageFrameData = new ImageFrame();
        // Slot 0 is the only slot used in this class, and the same 0 is passed to buildAssetPath
        // so the index and the file suffix agree.
        imageFrameData.index = 0;
        imageFrameData.imagePath = buildAssetPath("0_1", 0);
        // The x and y values are literals specific to this template and are not derived from any
        // image size.
        imageFrameData.x = 102.0f;
        imageFrameData.y = 325.0f;
        // Each builder adds exactly one frame through the list from getFrames before returning the
        // template.
        createTemplate.getFrames().add(imageFrameData);
        return createTemplate;
    }

    private static Template createCakeTemplate2() {
        Template createTemplate = createTemplate("0_2");
        ImageFrame imageFrameData = new ImageFrame();
        imageFrameData.index = 0;
        imageFrameData.imagePath = buildAssetPath("0_2", 0);
        imageFrameData.x = 160.0f;
        imageFrameData.y = 378.0f;
        createTemplate.getFrames().add(imageFrameData);
        return createTemplate;
    }

    /**
     * Templates 3 to 7 follow the same pattern as template 2: no preview drawable, no premium or
     * locked flags, and one frame whose path is the name plus _0.webp.
     */
    private static Template createCakeTemplate3() {
        Template createTemplate = createTemplate("0_3");
        ImageFrame imageFrameData = new ImageFrame();
        imageFrameData.index = 0;
        imageFrameData.imagePath = buildAssetPath("0_3", 0);
        imageFrameData.x = 175.0f;
        imageFrameData.y = 147.0f;
        createTemplate.getFrames().add(imageFrameData);
        return createTemplate;
    }

    private static Template createCakeTemplate4() {
        Template createTemplate = createTemplate("0_4");
        ImageFrame imageFrameData = new ImageFrame();
        imageFrameData.index = 0;
        imageFrameData.imagePath = buildAssetPath("0_4", 0);
        imageFrameData.x = 200.0f;
        imageFrameData.y = 385.0f;
        createTemplate.getFrames().add(imageFrameData);
        return createTemplate;
    }

    private static Template createCakeTemplate5() {
        Template createTemplate = createTemplate("0_5");
        ImageFrame imageFrameData = new ImageFrame();
        imageFrameData.index = 0;
        imageFrameData.imagePath = buildAssetPath("0_5", 0);
        imageFrameData.x = 220.0f;
        imageFrameData.y = 305.0f;
        createTemplate.getFrames().add(imageFrameData);
        return createTemplate;
    }

    private static Template createCakeTemplate6() {
        Template createTemplate = createTemplate("0_6");
        ImageFrame imageFrameData = new ImageFrame();
        imageFrameData.index = 0;
        imageFrameData.imagePath = buildAssetPath("0_6", 0);
        imageFrameData.x = 140.0f;
        imageFrameData.y = 112.0f;
        createTemplate.getFrames().add(imageFrameData);
        return createTemplate;
    }

    /**
     * Last cake builder without a preview drawable, and also the last entry in the list from
     * createCakeTemplates.
     */
    private static Template createCakeTemplate7() {
        Template createTemplate = createTemplate("0_7");
        ImageFrame imageFrameData = new ImageFrame();
        imageFrameData.index = 0;
        imageFrameData.imagePath = buildAssetPath("0_7", 0);
        imageFrameData.x = 127.0f;
        imageFrameData.y = 340.0f;
        createTemplate.getFrames().add(imageFrameData);
        return createTemplate;
    }

    /**
     * Template 8 is the first cake entry flagged premium and locked. In this class the two flags
     * are always set together, and only on cakes 8, 9, 10 and frames 21, 22, 23.
     */
    private static Template createCakeTemplate8() {
        Template createTemplate = createTemplate("0_8");
        createTemplate.setPremium(true);
        createTemplate.setLocked(true);
        createTemplate.setPreviewRes(R.drawable.ic_cake_prv_8);
        ImageFrame imageFrameData = new ImageFrame();
        imageFrameData.index = 0;
        imageFrameData.imagePath = buildAssetPath("0_8", 0);
        imageFrameData.x = 150.0f;
        imageFrameData.y = 410.0f;
        createTemplate.getFrames().add(imageFrameData);
        return createTemplate;
    }

    /**
     * Has the largest cake frame x, 310, and like 8 and 10 also sets a preview drawable.
     */
    private static Template createCakeTemplate9() {
        Template createTemplate = createTemplate("0_9");
        createTemplate.setPremium(true);
        createTemplate.setLocked(true);
        createTemplate.setPreviewRes(R.drawable.ic_cake_prv_9);
        ImageFrame imageFrameData = new ImageFrame();
        imageFrameData.index = 0;
        imageFrameData.imagePath = buildAssetPath("0_9", 0);
        imageFrameData.x = 310.0f;
        imageFrameData.y = 265.0f;
        createTemplate.getFrames().add(imageFrameData);
        return createTemplate;
    }

    private static Template createCakeTemplate10() {
        Template createTemplate = createTemplate("0_10");
        createTemplate.setPremium(true);
        createTemplate.setLocked(true);
        createTemplate.setPreviewRes(R.drawable.ic_cake_prv_10);
        ImageFrame imageFrameData = new ImageFrame();
        imageFrameData.index = 0;
        imageFrameData.imagePath = buildAssetPath("0_10", 0);
        imageFrameData.x = 180.0f;
        imageFrameData.y = 142.0f;
        createTemplate.getFrames().add(imageFrameData);
        return createTemplate;
    }

    /**
     * Second in the cake list despite its number; it sets a preview drawable but no premium or
     * locked flags.
     */
    private static Template createCakeTemplate11() {
        Template createTemplate = createTemplate("0_11");
        createTemplate.setPreviewRes(R.drawable.ic_cake_prv_11);
        ImageFrame imageFrameData = new ImageFrame();
        imageFrameData.index = 0;
        imageFrameData.imagePath = buildAssetPath("0_11", 0);
        imageFrameData.x = 210.0f;
        imageFrameData.y = 290.0f;
        createTemplate.getFrames().add(imageFrameData);
        return createTemplate;
    }

    /**
     * Third list entry; no 0_12 builder exists in this class, so the cake numbers skip 12.
     */
    private static Template createCakeTemplate13() {
        Template createTemplate = createTemplate("0_13");
        createTemplate.setPreviewRes(R.drawable.ic_cake_prv_13);
        ImageFrame imageFrameData = new ImageFrame();
        imageFrameData.index = 0;
        imageFrameData.imagePath = buildAssetPath("0_13", 0);
        imageFrameData.x = 115.0f;
        imageFrameData.y = 390.0f;
        createTemplate.getFrames().add(imageFrameData);
        return createTemplate;
    }

    /**
     * Returns fourteen frame templates, 0_16 through 0_29, in numeric order; unlike the cake list,
     * every entry sets a preview drawable named ic_0_N_frame_preview.
     */
    public static ArrayList createFrameTemplates() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(createFrameTemplate16());
        arrayList.add(createFrameTemplate17());
        arrayList.add(createFrameTemplate18());
        arrayList.add(createFrameTemplate19());
        arrayList.add(createFrameTemplate20());
        arrayList.add(createFrameTemplate21());
        arrayList.add(createFrameTemplate22());
        arrayList.add(createFrameTemplate23());
        arrayList.add(createFrameTemplate24());
        arrayList.add(createFrameTemplate25());
        arrayList.add(createFrameTemplate26());
        arrayList.add(createFrameTemplate27());
        arrayList.add(createFrameTemplate28());
        arrayList.add(createFrameTemplate29());
        return arrayList;
    }

    private static Template createFrameTemplate16() {
        Template createTemplate = createTemplate("0_16");
        ImageFrame imageFrameData = new ImageFrame();
        // The preview is set after the frame object is created. The order has no effect on the
        // result, since the frame is attached only at the end.
        createTemplate.setPreviewRes(R.drawable.ic_0_16_frame_preview);
        imageFrameData.index = 0;
        imageFrameData.imagePath = buildAssetPath("0_16", 0);
        imageFrameData.x = 116.0f;
        imageFrameData.y = 62.0f;
        createTemplate.getFrames().add(imageFrameData);
        return createTemplate;
    }

    private static Template createFrameTemplate17() {
        Template createTemplate = createTemplate("0_17");
        ImageFrame imageFrameData = new ImageFrame();
        createTemplate.setPreviewRes(R.drawable.ic_0_17_frame_preview);
        imageFrameData.index = 0;
        imageFrameData.imagePath = buildAssetPath("0_17", 0);
        // Coordinates may hold halves such as 202.5 and 97.5 because x and y are floats.
        imageFrameData.x = 202.5f;
        imageFrameData.y = 97.5f;
        createTemplate.getFrames().add(imageFrameData);
        return createTemplate;
    }

    private static Template createFrameTemplate18() {
        Template createTemplate = createTemplate("0_18");
        ImageFrame imageFrameData = new ImageFrame();
        createTemplate.setPreviewRes(R.drawable.ic_0_18_frame_preview);
        imageFrameData.index = 0;
        imageFrameData.imagePath = buildAssetPath("0_18", 0);
        imageFrameData.x = 144.0f;
        // A y of 26 is the smallest frame y in the class.
        imageFrameData.y = 26.0f;
        createTemplate.getFrames().add(imageFrameData);
        return createTemplate;
    }

    private static Template createFrameTemplate19() {
        Template createTemplate = createTemplate("0_19");
        ImageFrame imageFrameData = new ImageFrame();
        createTemplate.setPreviewRes(R.drawable.ic_0_19_frame_preview);
        imageFrameData.index = 0;
        imageFrameData.imagePath = buildAssetPath("0_19", 0);
        imageFrameData.x = 190.0f;
        imageFrameData.y = 155.0f;
        createTemplate.getFrames().add(imageFrameData);
        return createTemplate;
    }

    private static Template createFrameTemplate20() {
        Template createTemplate = createTemplate("0_20");
        ImageFrame imageFrameData = new ImageFrame();
        createTemplate.setPreviewRes(R.drawable.ic_0_20_frame_preview);
        imageFrameData.index = 0;
        imageFrameData.imagePath = buildAssetPath("0_20", 0);
        imageFrameData.x = 219.0f;
        imageFrameData.y = 131.0f;
        createTemplate.getFrames().add(imageFrameData);
        return createTemplate;
    }

    /**
     * Frames 21, 22 and 23 are the only frame entries flagged premium and locked; the flags are
     * set before the frame is built, and that order does not change the result.
     */
    private static Template createFrameTemplate21() {
        Template createTemplate = createTemplate("0_21");
        createTemplate.setPremium(true);
        createTemplate.setLocked(true);
        ImageFrame imageFrameData = new ImageFrame();
        createTemplate.setPreviewRes(R.drawable.ic_0_21_frame_preview);
        imageFrameData.index = 0;
        imageFrameData.imagePath = buildAssetPath("0_21", 0);
        imageFrameData.x = 233.5f;
        imageFrameData.y = 165.5f;
        createTemplate.getFrames().add(imageFrameData);
        return createTemplate;
    }

    private static Template createFrameTemplate22() {
        Template createTemplate = createTemplate("0_22");
        createTemplate.setPremium(true);
        createTemplate.setLocked(true);
        ImageFrame imageFrameData = new ImageFrame();
        createTemplate.setPreviewRes(R.drawable.ic_0_22_frame_preview);
        imageFrameData.index = 0;
        imageFrameData.imagePath = buildAssetPath("0_22", 0);
        imageFrameData.x = 242.0f;
        imageFrameData.y = 153.0f;
        createTemplate.getFrames().add(imageFrameData);
        return createTemplate;
    }

    private static Template createFrameTemplate23() {
        Template createTemplate = createTemplate("0_23");
        createTemplate.setPremium(true);
        createTemplate.setLocked(true);
        ImageFrame imageFrameData = new ImageFrame();
        createTemplate.setPreviewRes(R.drawable.ic_0_23_frame_preview);
        imageFrameData.index = 0;
        imageFrameData.imagePath = buildAssetPath("0_23", 0);
        // An x of 404 and template 27's 412.5 are the only frame x values above 400.
        imageFrameData.x = 404.0f;
        imageFrameData.y = 139.0f;
        createTemplate.getFrames().add(imageFrameData);
        return createTemplate;
    }

    /**
     * After 21 to 23 the list returns to templates with a preview drawable and no premium or
     * locked flags.
     */
    private static Template createFrameTemplate24() {
        Template createTemplate = createTemplate("0_24");
        ImageFrame imageFrameData = new ImageFrame();
        createTemplate.setPreviewRes(R.drawable.ic_0_24_frame_preview);
        imageFrameData.index = 0;
        imageFrameData.imagePath = buildAssetPath("0_24", 0);
        imageFrameData.x = 280.0f;
        imageFrameData.y = 86.0f;
        createTemplate.getFrames().add(imageFrameData);
        return createTemplate;
    }

    private static Template createFrameTemplate25() {
        Template createTemplate = createTemplate("0_25");
        ImageFrame imageFrameData = new ImageFrame();
        createTemplate.setPreviewRes(R.drawable.ic_0_25_frame_preview);
        imageFrameData.index = 0;
        imageFrameData.imagePath = buildAssetPath("0_25", 0);
        imageFrameData.x = 244.0f;
        imageFrameData.y = 122.0f;
        createTemplate.getFrames().add(imageFrameData);
        return createTemplate;
    }

    private static Template createFrameTemplate26() {
        Template createTemplate = createTemplate("0_26");
        ImageFrame imageFrameData = new ImageFrame();
        createTemplate.setPreviewRes(R.drawable.ic_0_26_frame_preview);
        imageFrameData.index = 0;
        imageFrameData.imagePath = buildAssetPath("0_26", 0);
        imageFrameData.x = 167.5f;
        imageFrameData.y = 237.5f;
        createTemplate.getFrames().add(imageFrameData);
        return createTemplate;
    }

    private static Template createFrameTemplate27() {
        Template createTemplate = createTemplate("0_27");
        ImageFrame imageFrameData = new ImageFrame();
        createTemplate.setPreviewRes(R.drawable.ic_0_27_frame_preview);
        imageFrameData.index = 0;
        imageFrameData.imagePath = buildAssetPath("0_27", 0);
        imageFrameData.x = 412.5f;
        imageFrameData.y = 216.5f;
        createTemplate.getFrames().add(imageFrameData);
        return createTemplate;
    }

    private static Template createFrameTemplate28() {
        Template createTemplate = createTemplate("0_28");
        ImageFrame imageFrameData = new ImageFrame();
        createTemplate.setPreviewRes(R.drawable.ic_0_28_frame_preview);
        imageFrameData.index = 0;
        imageFrameData.imagePath = buildAssetPath("0_28", 0);
        imageFrameData.x = 399.5f;
        imageFrameData.y = 184.5f;
        createTemplate.getFrames().add(imageFrameData);
        return createTemplate;
    }

    /**
     * Last frame template and last entry of createFrameTemplates. Adding a template means writing
     * a builder like this one and adding its call to the matching list method.
     */
    private static Template createFrameTemplate29() {
        Template createTemplate = createTemplate("0_29");
        ImageFrame imageFrameData = new ImageFrame();
        createTemplate.setPreviewRes(R.drawable.ic_0_29_frame_preview);
        imageFrameData.index = 0;
        imageFrameData.imagePath = buildAssetPath("0_29", 0);
        imageFrameData.x = 238.5f;
        imageFrameData.y = 213.0f;
        createTemplate.getFrames().add(imageFrameData);
        return createTemplate;
    }
}
