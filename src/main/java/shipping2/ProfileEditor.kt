package shipping2

/** The shipping data source type the app's modules bind and inject. */
interface ProfileEditor
