package tutorial.ui

/** The screen that hosts the tutorial pages (a TutorialBaseActivity); pages get it at construction. */
interface TutorialHost
