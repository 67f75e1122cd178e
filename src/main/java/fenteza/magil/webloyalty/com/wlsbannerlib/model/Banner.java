package fenteza.magil.webloyalty.com.wlsbannerlib.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one banner entry. Wrapper types stay null when a key is missing from the JSON, so
 * unboxing a Boolean or Integer getter result without a null check can throw.
 */
public class Banner {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("active")
    @Expose
    private Boolean active;
    @SerializedName("t")
    @Expose
    private String top;
    @SerializedName("r")
    @Expose
    private String right;
    @SerializedName("b")
    @Expose
    private String bottom;
    @SerializedName("l")
    @Expose
    private String left;
    /**
     * Width and height are strings, not numbers, so a unit suffix such as "px" or "%" survives
     * parsing.
     */
    @SerializedName("w")
    @Expose
    private String width;
    @SerializedName("h")
    @Expose
    private String height;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("html")
    @Expose
    private String html;
    @SerializedName("target")
    @Expose
    private String target;
    @SerializedName("timeout")
    @Expose
    private Integer timeout;
    @SerializedName("zIndex")
    @Expose
    private Integer zIndex;
    @SerializedName("closeOnClick")
    @Expose
    private Boolean closeOnClick;
    @SerializedName("showInContainer")
    @Expose
    private Boolean showInContainer;
    @SerializedName("ok2")
    @Expose
    private Boolean ok2;
    private Boolean isClosed = false;

    /**
     * @return The active
     */
    public Boolean getActive() {
        // May return null if the JSON omitted "active".
        return active;
    }

    /**
     * @return The bottom
     */
    public String getB() {
        return bottom;
    }

    /**
     * @return The closeOnClick
     */
    public Boolean getCloseOnClick() {
        return closeOnClick;
    }

    /**
     * @return The height
     */
    public String getH() {
        return height;
    }

    /**
     * @return The html
     */
    public String getHtml() {
        return html;
    }

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     *
     * @return
     * The isClosed
     */
    public Boolean getIsClosed() {
        // Unlike the JSON-backed flags, this is non-null unless setIsClosed(null) is called.
        return isClosed;
    }

    /**
     * @return The left
     */
    public String getL() {
        return left;
    }

    /**
     * @return The ok2
     */
    public Boolean getOk2() {
        return ok2;
    }

    /**
     * @return The right
     */
    public String getR() {
        return right;
    }

    /**
     * @return The showInContainer
     */
    public Boolean getShowInContainer() {
        return showInContainer;
    }

    /**
     *
     * @return
     * The top
     */
    public String getT() {
        // Returns the raw string from the "t" key, unit included, or null if the key was absent.
        return top;
    }

    /**
     * @return The target
     */
    public String getTarget(){return target;}

    /**
     * @return The timeout
     */
    public Integer getTimeout() {
        return timeout;
    }

    /**
     * @return The url
     */
    public String getUrl() {
        return url;
    }

    /**
     * @return The width
     */
    public String getW() {
        return width;
    }

    /**
     * @return The zIndex
     */
    public Integer getzIndex() {
        return zIndex;
    }

    /**
     * @param active
     * The active
     */
    public void setActive(Boolean active) {
        this.active = active;
    }

    /**
     * @param bottom
     * The bottom
     */
    public void setB(String bottom) {
        this.bottom = bottom;
    }

    /**
     * @param closeOnClick
     * The closeOnClick
     */
    public void setCloseOnClick(Boolean closeOnClick) {
        this.closeOnClick = closeOnClick;
    }

    /**
     * @param height
     * The height
     */
    public void setH(String height) {
        this.height = height;
    }

    /**
     * @param html
     * The html
     */
    public void setHtml(String html) {
        this.html = html;
    }

    /**
     * @param id
     * The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     *
     * @param isClosed
     * The isClosed
     */
    public void setIsClosed(Boolean isClosed) {
        this.isClosed = isClosed;
    }

    /**
     * @param left
     * The left
     */
    public void setL(String left) {
        this.left = left;
    }

    /**
     * @param ok2
     * The ok2
     */
    public void setOk2(Boolean ok2) {
        this.ok2 = ok2;
    }

    /**
     * @param right
     * The right
     */
    public void setR(String right) {
        this.right = right;
    }

    /**
     * @param showInContainer
     * The showInContainer
     */
    public void setShowInContainer(Boolean showInContainer) {
        this.showInContainer = showInContainer;
    }

    /**
     * @param top
     * The top
     */
    public void setT(String top) {
        this.top = top;
    }

    /**
     * @param target
     * The target
     */
    public void setTarget(String target){this.target = target;}

    /**
     * @param timeout
     * The timeout
     */
    public void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }

    /**
     * @param url
     * The url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * @param width
     * The width
     */
    public void setW(String width) {
        this.width = width;
    }

    /**
     * @param zIndex
     * The zIndex
     */
    public void setzIndex(Integer zIndex) {
        this.zIndex = zIndex;
    }

}
