/*
 * Pairs a parachute with a nuke hung 64 pixels below it as one enemy: reset rebuilds the pair and
 * joins them, losing the parachute lets the nuke fall, and losing the nuke kills the whole pair.
 */
package com.selmerel.savethetoys.enemies.type2;

import com.selmerel.savethetoys.enemies.EnemyCombinedAbstract;
import com.selmerel.savethetoys.enemies.IEnemy;

public class ParachuteNuke extends EnemyCombinedAbstract
{
	private Parachute _parachute;
	private Nuke _nuke;
	
	public ParachuteNuke(float x, float y, int type)
	{
		super();

		add(_parachute = new Parachute(x, y, type));
		add(_nuke = new Nuke(x, 64 + y, type));
		_nuke.isFalling = false;

		_nuke.spawnMinY = _nuke.spawnMaxY = 0;
		// Moves the canopy's spawn band up by one to two nuke heights so the pair enters from
		// above.
		_parachute.spawnMinY -= _nuke.height * 2;
		_parachute.spawnMaxY -= _nuke.height;

		kill();
	}
	
	@Override
	public void update()
	{
		if(!_nuke.alive) kill();
		if(!_parachute.alive && !_nuke.isFalling) _nuke.fall();
		
		super.update();
	}
	
	@Override
	public void reset(float X, float Y)
	{
		super.reset(X, Y);
		
		_parachute.reset(X, Y);
		_nuke.reset(_parachute.x, _parachute.y + 64);
		_nuke.setGravityScale(0);
		_nuke.isFalling = false;

		//attach nuke to parachute
		_parachute.attach(_nuke);
	}
	
	@Override
	public void destroy()
	{
		super.destroy();
		_parachute = null;
		_nuke = null;
	}
	
	@Override
	public IEnemy addItems(int ItemCode, int Amount, int Chance)
	{
		//only add item to nuke
		return _nuke.addItems(ItemCode, Amount, Chance);
	}
}
