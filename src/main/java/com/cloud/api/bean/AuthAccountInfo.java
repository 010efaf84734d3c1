/*
 * Declares an empty class: no fields, methods or explicit constructors.
 */
package com.cloud.api.bean;

public class AuthAccountInfo {
}
