/*
 * Constant names are the HTTP verbs themselves, so name() yields them unchanged.
 */
package com.valriria.enums;

/**
 * HTTP method of a request made by UrlRequest; RequestTask sends its name as the method.
 */
public enum RequestMethod {
  GET,
  POST
}
