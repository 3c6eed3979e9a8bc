package com.sdk.api;

/** What an AdProvider serves. */
public class AdContent {
}
