package com.brimelix.pzz.modules.main.adapter;

/**
 * Adapter of a shop's label chips. ShopMainAdapter and ShopLikeAdapter only declare a field of
 * this type; the chips are drawn by those adapters themselves.
 */
public class SignAdapter {
}
