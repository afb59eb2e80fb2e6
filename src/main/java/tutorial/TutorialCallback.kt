package tutorial

/** The screen that hosts a tutorial's pages (a [TutorialActivity]); each page is built with it. */
interface TutorialCallback
