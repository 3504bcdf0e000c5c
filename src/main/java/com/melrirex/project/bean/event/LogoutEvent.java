/*
 * Declares no fields or methods, so only the type itself distinguishes an instance.
 */
package com.melrirex.project.bean.event;

public class LogoutEvent {
}
