package com.dormeno.metro.model

/**
 * One metro region for the region dropdowns: its code ("Se", "Bs", "Dg", "Dj", "Gj") and its
 * display name. toString gives the name, which is what ArrayAdapter shows and what
 * RegionChangeWatcher compares the typed text with.
 */
data class RegionItem(val code: String, val value: String) {
    override fun toString(): String = value
}
