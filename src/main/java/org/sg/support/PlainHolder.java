package org.sg.support;

public class PlainHolder {
}
