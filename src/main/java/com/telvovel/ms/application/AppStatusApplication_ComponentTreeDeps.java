/*
 * Empty final class with no members; only its name and package matter.
 */
package com.telvovel.ms.application;

public final class AppStatusApplication_ComponentTreeDeps {}
