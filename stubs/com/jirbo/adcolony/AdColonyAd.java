/*
 * Stand-in for AdColony's AdColonyAd: an ad, as its listener sees it.
 */
package com.jirbo.adcolony;

public class AdColonyAd {
}
