/*
 * Holds one shared CameraCenter with an 800x480 orthographic camera and one input multiplexer.
 * getCamera480 creates the camera, so it must run before CameraInit or CameraAct, which use it
 * directly. CameraAct slides the view right by 8 per call up to x 400. The stage given to
 * mustInput is re-added every time ClearInput empties the multiplexer.
 */
package com.my.game.linkup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class CameraCenter {
	/**
	 * Created lazily by getInstance without synchronisation.
	 */
	private static CameraCenter minstance;
	private Camera camera480;
	private float camerax = 800;
	private Stage mustStage;
	
	InputMultiplexer multiplexer = new InputMultiplexer();
	public static CameraCenter getInstance() {
		if (minstance == null) {
			minstance = new CameraCenter();
		}
		return minstance;
	}
	
	public void CameraInit(){
		camerax=0;
		camera480.position.set(camerax, 240, 0);
		camera480.update();
	}
	
	/**
	 * Starting from CameraInit at 0, it takes 50 calls to reach the clamp at 400.
	 */
	public void CameraAct(){
		camerax+=8;
		if(camerax>=400){
			camerax=400;
		}
		camera480.position.set(camerax, 240, 0);
		camera480.update();
	}

	public Camera getCamera480() {
		if (camera480 == null) {
			camera480 = new OrthographicCamera(800, 480);
			camera480.position.set(400, 240, 0);
			camera480.update();
		}
		return camera480;
	}
	
	/**
	 * Empties the multiplexer but keeps the required stage first in line.
	 */
	public void ClearInput(){
		multiplexer.clear();
		if(mustStage!=null)
			multiplexer.addProcessor(mustStage);
		Gdx.input.setInputProcessor(multiplexer);
	}
	
	public void AddInput(InputProcessor mStage){
		multiplexer.addProcessor(mStage);
		Gdx.input.setInputProcessor(multiplexer);
	}
	
	public void mustInput(Stage mStage){
		mustStage=mStage;
		ClearInput();
	}

}
