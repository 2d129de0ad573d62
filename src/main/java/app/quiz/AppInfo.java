package app.quiz;

/**
 * One of the developer's other apps: its title, package name and icon file name.
 */
public class AppInfo {
    public String title;
    public String packageName;
    public String iconName;

    /**
     * All three are stored as given and stay mutable; null is not checked.
     */
    public AppInfo(String title, String packageName, String iconName) {
        this.title = title;
        this.packageName = packageName;
        this.iconName = iconName;
    }
}
