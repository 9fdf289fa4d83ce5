package unnamed;

/**
 * What one home-screen widget shows, from its KEY_WIDGET_SETTING:<id> preference: the account
 * type, the subscription (feed or category id) and the widget type (e.g. "feedWidget").
 */
public final class WidgetConfig {
    public final int accountType;
    public final String subscriptionId;
    public final String widgetType;

    public WidgetConfig(int accountType, String subscriptionId, String widgetType) {
        this.accountType = accountType;
        this.subscriptionId = subscriptionId;
        this.widgetType = widgetType;
    }
}
