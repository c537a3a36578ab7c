/*
 * Identifiers for the photo booth figures; PhotoEnumToString only gives a label to gentleman.
 */
package com.weldatec.industrimuseet.wrappers;

public enum PhotoEnum {
	gentleman, 
	kidSeemannOutfit,
	john,
	soldier,
	grandmom, 
	younggirl, 
	littlegirl,
	boyonwoodenhorse,
	younglady,
	boy,
	lady,
	gentleman2,
	housemom,
	younglade1966,
	girlwithmom,
	oldmandbeard,
	woman,
	boy1962,
	boy1986,
	girl1962,
	man72,
	man61,
	rebellion,
	bz

}
