package unnamed;

/**
 * One promoted app of the JSON list: its name, icon, store page and more-apps page.
 */
public class AppItem {
    private final String name;
    private final String iconUrl;
    private final String playUrl;
    private final String moreUrl;

    public AppItem(String name, String iconUrl, String playUrl, String moreUrl) {
        this.name = name;
        this.iconUrl = iconUrl;
        this.playUrl = playUrl;
        this.moreUrl = moreUrl;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getMoreUrl() {
        return moreUrl;
    }
}
