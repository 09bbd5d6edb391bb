% Knowledge base: which diseases each symptom points at, and the medicine that treats it.

sintoma(fiebre,zika).
sintoma(fiebre,chikun).
sintoma(fiebre,dengue).
sintoma(conjuntivitis,zika).
sintoma(diarrea,dengue).
sintoma(jaqueca,chikun).
sintoma(jaqueca,dengue).
sintoma(nauseas,chikun).
sintoma(nauseas,dengue).
sintoma(gripa,zika).
sintoma(erupcion,zika).
sintoma(erupcion,chikun).
sintoma(muscular,chikun).
sintoma(muscular,dengue).

medicina(fiebre,acetaminofen).
medicina(conjuntivitis,colirio).
medicina(diarrea,suero_oral).
medicina(jaqueca,paracetamol).
medicina(nauseas,metoclopramida).
medicina(gripa,loratadina).
medicina(erupcion,calamina).
medicina(muscular,metocarbamol).
