package com.fenvevo.base.network.serverdriven.cube.model;

import java.io.Serializable;

/**
 * The toggle controls of a section as the server sends them; nothing reads their content.
 */
public class ToggleControls implements Serializable {
}
