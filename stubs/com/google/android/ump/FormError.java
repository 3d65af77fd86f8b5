// Stand-in for Google's User Messaging Platform FormError: a type only.
package com.google.android.ump;

public class FormError {
}
