package app.analytics;

import com.garsadex.pom.R;

/**
 * File name helpers: the extension and the list icon of a file's type.
 */
public final class FileTypeUtil {

    public enum FileType {
        FOLDER("folder", R.drawable.shape_item_dir),
        PDF("document", R.drawable.ic_file_pdf, "pdf"),
        WORD("document", R.drawable.ic_file_word, "doc", "docx"),
        EXCEL("document", R.drawable.ic_file_excel, "xls", "xlsx"),
        PPT("document", R.drawable.ic_file_ppt, "ppt", "pptx"),
        IMAGE("image", R.drawable.ic_file_image, "jpg", "jpeg", "png", "gif", "bmp"),
        VIDEO("video", R.drawable.ic_file_video, "mp4", "avi", "mov", "mkv", "wmv", "flv", "3gp"),
        ZIP("archive", R.drawable.ic_file_zip, "zip", "rar", "7z"),
        OTHER("other", R.drawable.ic_file_other);

        public final String mainType;
        public final int icon;
        public final String[] extensions;

        FileType(String mainType, int icon, String... extensions) {
            this.mainType = mainType;
            this.icon = icon;
            this.extensions = extensions;
        }

        /** The type of a lower-case extension; OTHER when none lists it. */
        public static FileType fromExtension(String extension) {
            for (FileType type : values()) {
                for (String ext : type.extensions) {
                    if (ext.equals(extension)) return type;
                }
            }
            return OTHER;
        }
    }

    /** The text after the name's last dot, "" when there is none. */
    public static String getExtension(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1);
    }

    public static int getIconResource(String fileName) {
        return FileType.fromExtension(getExtension(fileName).toLowerCase()).icon;
    }
}
