package models

/** My Theme's name for the section header. */
typealias SectionHeaderModel = customize.ui.SectionHeaderItem
