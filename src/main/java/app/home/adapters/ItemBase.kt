package app.home.adapters

/** A row of the logo list: LogoItem or MoreItem. */
abstract class ItemBase
