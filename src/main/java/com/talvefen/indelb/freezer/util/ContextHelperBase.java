/*
 * Empty base type for ContextHelper that declares no members.
 */
package com.talvefen.indelb.freezer.util;

public class ContextHelperBase
{
}
