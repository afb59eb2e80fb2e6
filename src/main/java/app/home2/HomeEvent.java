/*
 * Defines a fixed set of named AppEvent singletons for home requests, each printable by its name.
 * No equals override exists, so two events match only when they are the same instance.
 */
package app.home2;

public final class HomeEvent extends AppEvent {
    /**
     * Built through the public constructor, so it prints as HomeEvent. Any other instance made
     * that way is unequal to it.
     */
    public static final HomeEvent INSTANCE = new HomeEvent();

    // The named home requests; each is its own instance, so `when` tells them apart by identity.
    public static final HomeEvent ShowPDPAUI = new HomeEvent("ShowPDPAUI");
    public static final HomeEvent RequestToReview = new HomeEvent("RequestToReview");
    public static final HomeEvent RefreshConsultation = new HomeEvent("RefreshConsultation");
    public static final HomeEvent RefreshHome = new HomeEvent("RefreshHome");
    public static final HomeEvent RefreshReminders = new HomeEvent("RefreshReminders");
    public static final HomeEvent ShowOrders = new HomeEvent("ShowOrders");
    public static final HomeEvent RestartApp = new HomeEvent("RestartApp");
    public static final HomeEvent ReloadTabs = new HomeEvent("ReloadTabs");
    public static final HomeEvent BackToHome = new HomeEvent("BackToHome");
    public static final HomeEvent OpenChatbot = new HomeEvent("OpenChatbot");
    public static final HomeEvent NavigateToWellnessProgram = new HomeEvent("NavigateToWellnessProgram");
    public static final HomeEvent ContactViaLine = new HomeEvent("ContactViaLine");
    public static final HomeEvent NavigateToEKYC = new HomeEvent("NavigateToEKYC");
    public static final HomeEvent NavigateToHealthMarket = new HomeEvent("NavigateToHealthMarket");
    public static final HomeEvent ShowAllMenu = new HomeEvent("ShowAllMenu");
    public static final HomeEvent NavigateToShop = new HomeEvent("NavigateToShop");
    public static final HomeEvent NavigateToMeetDoctor = new HomeEvent("NavigateToMeetDoctor");
    public static final HomeEvent NavigateToRegistration = new HomeEvent("NavigateToRegistration");
    public static final HomeEvent LaunchTokeshoDialog = new HomeEvent("LaunchTokeshoDialog");

    /**
     * Label returned by toString. It plays no part in equality.
     */
    private final String name;

    public HomeEvent() {
        this("HomeEvent");
    }

    /**
     * Private, so only the named constants above can choose their own label.
     */
    private HomeEvent(String name) {
        this.name = name;
    }

    /**
     * Example: ShowOrders.toString() returns ShowOrders.
     */
    @Override
    public String toString() {
        return name;
    }
}
