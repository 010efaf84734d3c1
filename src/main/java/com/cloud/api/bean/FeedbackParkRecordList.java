/*
 * Declares a generic class over T with an empty body, so it holds no data.
 */
package com.cloud.api.bean;

public class FeedbackParkRecordList<T> {
}
